/*
 * Builds SyncBookmarksUseCase objects around a WorkManager taken from a provider on each get call.
 * This use case is the one that SaveBookmarkUseCase_Factory and
 * SaveExplicitBookmarkUseCase_Factory inject into the two save use cases.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncBookmarksUseCase_Factory implements Factory<SyncBookmarksUseCase> {
  private final Provider<WorkManager> workManagerProvider;

  public SyncBookmarksUseCase_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SyncBookmarksUseCase get() {
    return newInstance(workManagerProvider.get());
  }

  public static SyncBookmarksUseCase_Factory create(Provider<WorkManager> workManagerProvider) {
    return new SyncBookmarksUseCase_Factory(workManagerProvider);
  }

  public static SyncBookmarksUseCase newInstance(WorkManager workManager) {
    return new SyncBookmarksUseCase(workManager);
  }
}

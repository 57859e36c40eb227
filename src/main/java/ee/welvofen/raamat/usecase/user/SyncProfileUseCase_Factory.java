/*
 * Supplies SyncProfileUseCase instances. Each one is built from a WorkManager taken from the
 * provider when get is called.
 */
package ee.welvofen.raamat.usecase.user;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncProfileUseCase_Factory implements Factory<SyncProfileUseCase> {
  private final Provider<WorkManager> workManagerProvider;

  public SyncProfileUseCase_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SyncProfileUseCase get() {
    // A new use case is built on every get; sharing depends on the binding's scope.
    return newInstance(workManagerProvider.get());
  }

  public static SyncProfileUseCase_Factory create(Provider<WorkManager> workManagerProvider) {
    return new SyncProfileUseCase_Factory(workManagerProvider);
  }

  /**
   * Static path for callers that already hold a WorkManager.
   */
  public static SyncProfileUseCase newInstance(WorkManager workManager) {
    return new SyncProfileUseCase(workManager);
  }
}

/*
 * Holds the injected part of building a SyncBookmarksWorker. The RefreshBookmarksUseCase comes
 * from a provider fixed at create time, while the Context and WorkerParameters arrive through get
 * for each worker. Because get needs those two run-time arguments, this class does not implement
 * Factory and is reached through SyncBookmarksWorker_AssistedFactory_Impl.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

public final class SyncBookmarksWorker_Factory {
  private final Provider<RefreshBookmarksUseCase> refreshBookmarksUseCaseProvider;

  public SyncBookmarksWorker_Factory(
      Provider<RefreshBookmarksUseCase> refreshBookmarksUseCaseProvider) {
    this.refreshBookmarksUseCaseProvider = refreshBookmarksUseCaseProvider;
  }

  public SyncBookmarksWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, refreshBookmarksUseCaseProvider.get());
  }

  public static SyncBookmarksWorker_Factory create(
      Provider<RefreshBookmarksUseCase> refreshBookmarksUseCaseProvider) {
    return new SyncBookmarksWorker_Factory(refreshBookmarksUseCaseProvider);
  }

  public static SyncBookmarksWorker newInstance(Context appContext, WorkerParameters params,
      RefreshBookmarksUseCase refreshBookmarksUseCase) {
    return new SyncBookmarksWorker(appContext, params, refreshBookmarksUseCase);
  }
}

/*
 * Provides SyncUserProfilePictureUseCase instances. Each one is constructed from the WorkManager
 * the provider returns at the time get is called.
 */
package ee.welvofen.raamat.usecase.user;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncUserProfilePictureUseCase_Factory implements Factory<SyncUserProfilePictureUseCase> {
  private final Provider<WorkManager> workManagerProvider;

  public SyncUserProfilePictureUseCase_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SyncUserProfilePictureUseCase get() {
    // Builds a new use case per get; whether the WorkManager is shared is up to its binding.
    return newInstance(workManagerProvider.get());
  }

  public static SyncUserProfilePictureUseCase_Factory create(
      Provider<WorkManager> workManagerProvider) {
    return new SyncUserProfilePictureUseCase_Factory(workManagerProvider);
  }

  /**
   * Static route for callers that already have a WorkManager in hand.
   */
  public static SyncUserProfilePictureUseCase newInstance(WorkManager workManager) {
    return new SyncUserProfilePictureUseCase(workManager);
  }
}

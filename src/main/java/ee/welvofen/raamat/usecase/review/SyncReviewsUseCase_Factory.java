/*
 * Supplies SyncReviewsUseCase objects by taking a WorkManager from its provider on each get call
 * and handing it to the constructor through newInstance. create is the static entry point that
 * wraps the provider, and nothing is kept between calls.
 */
package ee.welvofen.raamat.usecase.review;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncReviewsUseCase_Factory implements Factory<SyncReviewsUseCase> {
  private final Provider<WorkManager> workManagerProvider;

  public SyncReviewsUseCase_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public SyncReviewsUseCase get() {
    return newInstance(workManagerProvider.get());
  }

  public static SyncReviewsUseCase_Factory create(Provider<WorkManager> workManagerProvider) {
    return new SyncReviewsUseCase_Factory(workManagerProvider);
  }

  public static SyncReviewsUseCase newInstance(WorkManager workManager) {
    return new SyncReviewsUseCase(workManager);
  }
}

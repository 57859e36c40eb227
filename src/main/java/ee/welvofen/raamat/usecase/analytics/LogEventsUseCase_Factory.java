/*
 * Supplies LogEventsUseCase instances, each built around the WorkManager obtained from the
 * injected provider.
 */
package ee.welvofen.raamat.usecase.analytics;

import androidx.work.WorkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogEventsUseCase_Factory implements Factory<LogEventsUseCase> {
  private final Provider<WorkManager> workManagerProvider;

  public LogEventsUseCase_Factory(Provider<WorkManager> workManagerProvider) {
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public LogEventsUseCase get() {
    // Resolves the WorkManager on every get, so each call yields a new use case.
    return newInstance(workManagerProvider.get());
  }

  public static LogEventsUseCase_Factory create(Provider<WorkManager> workManagerProvider) {
    return new LogEventsUseCase_Factory(workManagerProvider);
  }

  /**
   * Static entry for building the use case directly from a WorkManager that is already resolved.
   */
  public static LogEventsUseCase newInstance(WorkManager workManager) {
    return new LogEventsUseCase(workManager);
  }
}

/*
 * Supplies LogFacebookEventUseCase instances, each wrapping the Facebook AppEventsLogger that the
 * injected provider returns at the moment get is called.
 */
package ee.welvofen.raamat.usecase.analytics;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogFacebookEventUseCase_Factory implements Factory<LogFacebookEventUseCase> {
  private final Provider<AppEventsLogger> facebookEventsLoggerProvider;

  public LogFacebookEventUseCase_Factory(
      Provider<AppEventsLogger> facebookEventsLoggerProvider) {
    this.facebookEventsLoggerProvider = facebookEventsLoggerProvider;
  }

  @Override
  public LogFacebookEventUseCase get() {
    // Builds a new use case on each call; whether the logger instance is shared depends on the
    // provider's binding.
    return newInstance(facebookEventsLoggerProvider.get());
  }

  /**
   * Creating the factory only stores the provider; no logger is resolved until get runs.
   */
  public static LogFacebookEventUseCase_Factory create(
      javax.inject.Provider<AppEventsLogger> facebookEventsLoggerProvider) {
    return new LogFacebookEventUseCase_Factory(facebookEventsLoggerProvider);
  }

  /**
   * Builds the use case directly from a logger the caller already holds.
   */
  public static LogFacebookEventUseCase newInstance(AppEventsLogger facebookEventsLogger) {
    return new LogFacebookEventUseCase(facebookEventsLogger);
  }
}

/*
 * Builds EbookReaderLogEventManager instances for Dagger. The factory keeps a provider of
 * LogEventsUseCase. Each get call takes one use case from that provider and passes it to
 * newInstance, which calls the constructor. create wraps a given provider in a new factory.
 */
package ee.welvofen.raamat.ui.reader;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.analytics.LogEventsUseCase;

import javax.inject.Provider;

public final class EbookReaderLogEventManager_Factory implements Factory<EbookReaderLogEventManager> {
  private final Provider<LogEventsUseCase> logEventsUseCaseProvider;

  public EbookReaderLogEventManager_Factory(
      Provider<LogEventsUseCase> logEventsUseCaseProvider) {
    this.logEventsUseCaseProvider = logEventsUseCaseProvider;
  }

  @Override
  public EbookReaderLogEventManager get() {
    // No instance is cached. Every call builds a new manager, even if the provider returns the
    // same use case each time.
    return newInstance(logEventsUseCaseProvider.get());
  }

  public static EbookReaderLogEventManager_Factory create(
      Provider<LogEventsUseCase> logEventsUseCaseProvider) {
    return new EbookReaderLogEventManager_Factory(logEventsUseCaseProvider);
  }

  public static EbookReaderLogEventManager newInstance(LogEventsUseCase logEventsUseCase) {
    return new EbookReaderLogEventManager(logEventsUseCase);
  }
}

/*
 * Adapts LogEventWorker_Factory to the assisted-factory interface. Each worker is built from the
 * Context and WorkerParameters supplied at run time, plus the service that the delegate injects.
 */
package ee.welvofen.raamat.usecase.analytics;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class LogEventWorker_AssistedFactory_Impl implements LogEventWorker_AssistedFactory {
  /**
   * Delegate that holds the service provider; it is set once in the constructor.
   */
  private final LogEventWorker_Factory delegateFactory;

  LogEventWorker_AssistedFactory_Impl(LogEventWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LogEventWorker create(Context context, WorkerParameters parameters) {
    // Each call builds a new worker, and the delegate asks its provider for the service on every
    // call.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<LogEventWorker_AssistedFactory> create(
      LogEventWorker_Factory delegateFactory) {
    // Wraps a single instance in a provider that returns that same object on every get.
    return InstanceFactory.create(new LogEventWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LogEventWorker_AssistedFactory> createFactoryProvider(
      LogEventWorker_Factory delegateFactory) {
    // Dagger 2.50 components ask for the factory under this name, as a dagger.internal.Provider.
    return InstanceFactory.create(new LogEventWorker_AssistedFactory_Impl(delegateFactory));
  }
}

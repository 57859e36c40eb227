/*
 * Lets the worker factory map build a SyncFcmTokenWorker from only the Context and
 * WorkerParameters that WorkManager passes in. It does this by adapting the two-argument delegate
 * factory to the assisted-factory interface.
 */
package ee.welvofen.raamat.usecase.user;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncFcmTokenWorker_AssistedFactory_Impl implements SyncFcmTokenWorker_AssistedFactory {
  private final SyncFcmTokenWorker_Factory delegateFactory;

  SyncFcmTokenWorker_AssistedFactory_Impl(SyncFcmTokenWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncFcmTokenWorker create(Context context, WorkerParameters params) {
    // Each call builds a new worker. The delegate resolves the worker's other dependencies from
    // its providers at this moment, not when this object was made.
    return delegateFactory.get(context, params);
  }

  public static Provider<SyncFcmTokenWorker_AssistedFactory> create(
      SyncFcmTokenWorker_Factory delegateFactory) {
    // InstanceFactory returns this same wrapper on every get, so one adapter serves all workers.
    return InstanceFactory.create(new SyncFcmTokenWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Builds the same wrapper as create above; only the declared provider type differs.
   */
  public static dagger.internal.Provider<SyncFcmTokenWorker_AssistedFactory> createFactoryProvider(
      SyncFcmTokenWorker_Factory delegateFactory) {
    // Dagger 2.50 components ask for the factory under this name, as a dagger.internal.Provider.
    return InstanceFactory.create(new SyncFcmTokenWorker_AssistedFactory_Impl(delegateFactory));
  }
}

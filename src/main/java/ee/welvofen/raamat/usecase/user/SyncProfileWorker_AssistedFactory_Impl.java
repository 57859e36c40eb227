/*
 * Adapts the two-argument SyncProfileWorker factory to the assisted-factory interface. With it,
 * the worker map can create the worker from only the Context and WorkerParameters that WorkManager
 * provides.
 */
package ee.welvofen.raamat.usecase.user;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncProfileWorker_AssistedFactory_Impl implements SyncProfileWorker_AssistedFactory {
  private final SyncProfileWorker_Factory delegateFactory;

  SyncProfileWorker_AssistedFactory_Impl(SyncProfileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncProfileWorker create(Context context, WorkerParameters params) {
    // Produces a new worker per call. The delegate pulls the remaining dependencies from its
    // providers now.
    return delegateFactory.get(context, params);
  }

  public static Provider<SyncProfileWorker_AssistedFactory> create(
      SyncProfileWorker_Factory delegateFactory) {
    // The wrapper is made once; InstanceFactory hands back that same object on every get.
    return InstanceFactory.create(new SyncProfileWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Identical wrapper to create above, typed as the other provider interface.
   */
  public static dagger.internal.Provider<SyncProfileWorker_AssistedFactory> createFactoryProvider(
      SyncProfileWorker_Factory delegateFactory) {
    // Dagger 2.50 components ask for the factory under this name, as a dagger.internal.Provider.
    return InstanceFactory.create(new SyncProfileWorker_AssistedFactory_Impl(delegateFactory));
  }
}

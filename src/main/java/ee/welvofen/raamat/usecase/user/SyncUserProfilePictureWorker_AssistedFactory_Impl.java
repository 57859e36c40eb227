/*
 * Wraps the two-argument picture-worker factory so it satisfies the assisted-factory interface.
 * The worker map can then create SyncUserProfilePictureWorker instances from only the runtime
 * Context and WorkerParameters.
 */
package ee.welvofen.raamat.usecase.user;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncUserProfilePictureWorker_AssistedFactory_Impl implements SyncUserProfilePictureWorker_AssistedFactory {
  private final SyncUserProfilePictureWorker_Factory delegateFactory;

  SyncUserProfilePictureWorker_AssistedFactory_Impl(
      SyncUserProfilePictureWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncUserProfilePictureWorker create(Context context, WorkerParameters params) {
    // Every call returns a new worker; the delegate's providers are resolved at this point for the
    // other four dependencies.
    return delegateFactory.get(context, params);
  }

  public static Provider<SyncUserProfilePictureWorker_AssistedFactory> create(
      SyncUserProfilePictureWorker_Factory delegateFactory) {
    // InstanceFactory yields this single wrapper from every get.
    return InstanceFactory.create(new SyncUserProfilePictureWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same wrapper as create above, exposed under the other provider type.
   */
  public static dagger.internal.Provider<SyncUserProfilePictureWorker_AssistedFactory> createFactoryProvider(
      SyncUserProfilePictureWorker_Factory delegateFactory) {
    // Dagger 2.50 components ask for the factory under this name, as a dagger.internal.Provider.
    return InstanceFactory.create(new SyncUserProfilePictureWorker_AssistedFactory_Impl(delegateFactory));
  }
}

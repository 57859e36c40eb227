/*
 * Implements the assisted SyncReviewsWorker factory by forwarding each create call, with the
 * Context and WorkerParameters known at run time, to a SyncReviewsWorker_Factory that adds the
 * injected dependencies. Both static methods wrap a new implementation in an InstanceFactory, so
 * the component gets a provider that always returns that one object.
 */
package ee.welvofen.raamat.usecase.review;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncReviewsWorker_AssistedFactory_Impl implements SyncReviewsWorker_AssistedFactory {
  private final SyncReviewsWorker_Factory delegateFactory;

  SyncReviewsWorker_AssistedFactory_Impl(SyncReviewsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncReviewsWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  /**
   * Builds the same wrapper as createFactoryProvider, typed as a javax.inject Provider.
   */
  public static Provider<SyncReviewsWorker_AssistedFactory> create(SyncReviewsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncReviewsWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncReviewsWorker_AssistedFactory> createFactoryProvider(
      SyncReviewsWorker_Factory delegateFactory) {
    // Dagger 2.50 components ask for the factory under this name, as a dagger.internal.Provider.
    return InstanceFactory.create(new SyncReviewsWorker_AssistedFactory_Impl(delegateFactory));
  }
}

/*
 * Implements the worker assisted factory by delegating to SyncBookmarksWorker_Factory. The caller
 * supplies the Context and WorkerParameters, and the delegate adds the RefreshBookmarksUseCase
 * from its provider. Both static methods wrap one new instance in InstanceFactory, so the
 * component gets a provider that always returns that same factory object.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class SyncBookmarksWorker_AssistedFactory_Impl implements SyncBookmarksWorker_AssistedFactory {
  private final SyncBookmarksWorker_Factory delegateFactory;

  SyncBookmarksWorker_AssistedFactory_Impl(SyncBookmarksWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SyncBookmarksWorker create(Context context, WorkerParameters parameters) {
    // Each call produces a new worker built for the given parameters.
    return delegateFactory.get(context, parameters);
  }

  public static Provider<SyncBookmarksWorker_AssistedFactory> create(
      SyncBookmarksWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SyncBookmarksWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<SyncBookmarksWorker_AssistedFactory> createFactoryProvider(
      SyncBookmarksWorker_Factory delegateFactory) {
    // Dagger 2.50 components ask for the factory under this name, as a dagger.internal.Provider.
    return InstanceFactory.create(new SyncBookmarksWorker_AssistedFactory_Impl(delegateFactory));
  }
}

/*
 * Produces UpdateSplashStateUseCase objects from a provided SplashManager. create wraps the
 * provider, get reads it and calls newInstance, and newInstance calls the constructor directly for
 * callers that already hold a SplashManager. Each get call returns a new use case, and whether the
 * SplashManager is shared depends on the provider.
 */
package ee.welvofen.raamat.usecase.splash;

import dagger.internal.Factory;

import ee.welvofen.raamat.utils.utils.SplashManager;

import javax.inject.Provider;

public final class UpdateSplashStateUseCase_Factory implements Factory<UpdateSplashStateUseCase> {
  private final Provider<SplashManager> splashManagerProvider;

  public UpdateSplashStateUseCase_Factory(Provider<SplashManager> splashManagerProvider) {
    this.splashManagerProvider = splashManagerProvider;
  }

  @Override
  public UpdateSplashStateUseCase get() {
    return newInstance(splashManagerProvider.get());
  }

  public static UpdateSplashStateUseCase_Factory create(
      Provider<SplashManager> splashManagerProvider) {
    return new UpdateSplashStateUseCase_Factory(splashManagerProvider);
  }

  public static UpdateSplashStateUseCase newInstance(SplashManager splashManager) {
    return new UpdateSplashStateUseCase(splashManager);
  }
}

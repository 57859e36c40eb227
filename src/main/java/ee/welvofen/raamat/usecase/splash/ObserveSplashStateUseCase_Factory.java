/*
 * Produces ObserveSplashStateUseCase objects from a provided SplashManager. create wraps the
 * provider, get reads it and calls newInstance, and newInstance calls the constructor directly for
 * callers that already hold a SplashManager. Each get call returns a new use case, and whether the
 * SplashManager is shared depends on the provider.
 */
package ee.welvofen.raamat.usecase.splash;

import dagger.internal.Factory;

import ee.welvofen.raamat.utils.utils.SplashManager;

import javax.inject.Provider;

public final class ObserveSplashStateUseCase_Factory implements Factory<ObserveSplashStateUseCase> {
  private final Provider<SplashManager> splashManagerProvider;

  public ObserveSplashStateUseCase_Factory(Provider<SplashManager> splashManagerProvider) {
    this.splashManagerProvider = splashManagerProvider;
  }

  @Override
  public ObserveSplashStateUseCase get() {
    return newInstance(splashManagerProvider.get());
  }

  public static ObserveSplashStateUseCase_Factory create(
      Provider<SplashManager> splashManagerProvider) {
    return new ObserveSplashStateUseCase_Factory(splashManagerProvider);
  }

  public static ObserveSplashStateUseCase newInstance(SplashManager splashManager) {
    return new ObserveSplashStateUseCase(splashManager);
  }
}

/*
 * Builds ObserveBannersUseCase objects for Dagger from a Provider of BannerDao. get() asks the
 * provider for a DAO on every call and hands it to newInstance. create() and newInstance() let
 * other code wire the factory or build the use case directly.
 */
package ee.welvofen.raamat.usecase.banner;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BannerDao;

import javax.inject.Provider;

public final class ObserveBannersUseCase_Factory implements Factory<ObserveBannersUseCase> {
  private final Provider<BannerDao> bannerDaoProvider;

  public ObserveBannersUseCase_Factory(Provider<BannerDao> bannerDaoProvider) {
    this.bannerDaoProvider = bannerDaoProvider;
  }

  @Override
  public ObserveBannersUseCase get() {
    return newInstance(bannerDaoProvider.get());
  }

  public static ObserveBannersUseCase_Factory create(Provider<BannerDao> bannerDaoProvider) {
    return new ObserveBannersUseCase_Factory(bannerDaoProvider);
  }

  public static ObserveBannersUseCase newInstance(BannerDao bannerDao) {
    return new ObserveBannersUseCase(bannerDao);
  }
}

/*
 * Supplies IsUserLoginMarketingUseCase objects that are given a ProfileDao. get resolves the
 * ProfileDao provider and hands the result to newInstance, which calls the constructor, while
 * create builds the factory around a provider. Only the provider is stored, so each get call
 * returns a separate use case.
 */
package ee.welvofen.raamat.usecase.user;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.ProfileDao;

import javax.inject.Provider;

public final class IsUserLoginMarketingUseCase_Factory implements Factory<IsUserLoginMarketingUseCase> {
  private final Provider<ProfileDao> profileDaoProvider;

  public IsUserLoginMarketingUseCase_Factory(Provider<ProfileDao> profileDaoProvider) {
    this.profileDaoProvider = profileDaoProvider;
  }

  @Override
  public IsUserLoginMarketingUseCase get() {
    return newInstance(profileDaoProvider.get());
  }

  public static IsUserLoginMarketingUseCase_Factory create(
      Provider<ProfileDao> profileDaoProvider) {
    return new IsUserLoginMarketingUseCase_Factory(profileDaoProvider);
  }

  public static IsUserLoginMarketingUseCase newInstance(ProfileDao profileDao) {
    return new IsUserLoginMarketingUseCase(profileDao);
  }
}

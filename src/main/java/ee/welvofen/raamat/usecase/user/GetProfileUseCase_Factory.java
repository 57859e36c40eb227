/*
 * Supplies GetProfileUseCase objects wired to an ElisaService and a ProfileDao. Each get call
 * resolves both providers in the order the constructor expects and hands the results to
 * newInstance. create builds the factory from providers, and newInstance lets callers skip the
 * providers entirely. No instance is kept, so repeated get calls return distinct objects.
 */
package ee.welvofen.raamat.usecase.user;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.ProfileDao;
import ee.welvofen.raamat.data.remote.ElisaService;

import javax.inject.Provider;

public final class GetProfileUseCase_Factory implements Factory<GetProfileUseCase> {
  private final Provider<ElisaService> elisaServiceProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  public GetProfileUseCase_Factory(Provider<ElisaService> elisaServiceProvider,
      Provider<ProfileDao> profileDaoProvider) {
    this.elisaServiceProvider = elisaServiceProvider;
    this.profileDaoProvider = profileDaoProvider;
  }

  @Override
  public GetProfileUseCase get() {
    return newInstance(elisaServiceProvider.get(), profileDaoProvider.get());
  }

  public static GetProfileUseCase_Factory create(Provider<ElisaService> elisaServiceProvider,
      Provider<ProfileDao> profileDaoProvider) {
    return new GetProfileUseCase_Factory(elisaServiceProvider, profileDaoProvider);
  }

  public static GetProfileUseCase newInstance(ElisaService elisaService, ProfileDao profileDao) {
    return new GetProfileUseCase(elisaService, profileDao);
  }
}

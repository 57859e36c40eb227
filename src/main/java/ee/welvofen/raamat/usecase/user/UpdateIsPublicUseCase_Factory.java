/*
 * Creates UpdateIsPublicUseCase instances from three dependencies: a SyncProfileUseCase, the
 * profile DAO and the database handle. The factory keeps providers, and each get resolves them in
 * constructor order before calling newInstance.
 */
package ee.welvofen.raamat.usecase.user;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.ApplicationDb;
import ee.welvofen.raamat.data.local.ProfileDao;

import javax.inject.Provider;

public final class UpdateIsPublicUseCase_Factory implements Factory<UpdateIsPublicUseCase> {
  /**
   * Held as providers so each use case resolves its dependencies when built; sharing follows each
   * binding's scope.
   */
  private final Provider<SyncProfileUseCase> syncProfileUseCaseProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<ApplicationDb> applicationDbProvider;

  public UpdateIsPublicUseCase_Factory(Provider<SyncProfileUseCase> syncProfileUseCaseProvider,
      Provider<ProfileDao> profileDaoProvider, Provider<ApplicationDb> applicationDbProvider) {
    this.syncProfileUseCaseProvider = syncProfileUseCaseProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.applicationDbProvider = applicationDbProvider;
  }

  @Override
  public UpdateIsPublicUseCase get() {
    // Reads every provider again on each call, returning a new use case each time.
    return newInstance(syncProfileUseCaseProvider.get(), profileDaoProvider.get(), applicationDbProvider.get());
  }

  /**
   * Captures the providers only; nothing is resolved yet.
   */
  public static UpdateIsPublicUseCase_Factory create(
      Provider<SyncProfileUseCase> syncProfileUseCaseProvider,
      Provider<ProfileDao> profileDaoProvider, Provider<ApplicationDb> applicationDbProvider) {
    return new UpdateIsPublicUseCase_Factory(syncProfileUseCaseProvider, profileDaoProvider, applicationDbProvider);
  }

  /**
   * Static construction from plain instances, also the final step of get.
   */
  public static UpdateIsPublicUseCase newInstance(SyncProfileUseCase syncProfileUseCase,
      ProfileDao profileDao, ApplicationDb applicationDb) {
    return new UpdateIsPublicUseCase(syncProfileUseCase, profileDao, applicationDb);
  }
}

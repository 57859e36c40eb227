/*
 * Provides UpdateInterestingBooksNotificationsUseCase instances. Each is built from three
 * dependencies: a SyncProfileUseCase, the profile DAO and the database handle. The factory stores
 * providers at construction. Every get resolves all three in constructor order and hands them to
 * newInstance.
 */
package ee.welvofen.raamat.usecase.user;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.ApplicationDb;
import ee.welvofen.raamat.data.local.ProfileDao;

import javax.inject.Provider;

public final class UpdateInterestingBooksNotificationsUseCase_Factory implements Factory<UpdateInterestingBooksNotificationsUseCase> {
  /**
   * Stored as providers so each use case gets its dependencies when it is built; unscoped bindings
   * give every use case its own instances.
   */
  private final Provider<SyncProfileUseCase> syncProfileUseCaseProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<ApplicationDb> applicationDbProvider;

  public UpdateInterestingBooksNotificationsUseCase_Factory(
      Provider<SyncProfileUseCase> syncProfileUseCaseProvider,
      Provider<ProfileDao> profileDaoProvider, Provider<ApplicationDb> applicationDbProvider) {
    this.syncProfileUseCaseProvider = syncProfileUseCaseProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.applicationDbProvider = applicationDbProvider;
  }

  @Override
  public UpdateInterestingBooksNotificationsUseCase get() {
    // Resolves all three providers on each call; none is cached inside this factory.
    return newInstance(syncProfileUseCaseProvider.get(), profileDaoProvider.get(), applicationDbProvider.get());
  }

  /**
   * Only wraps the providers; resolution waits until get.
   */
  public static UpdateInterestingBooksNotificationsUseCase_Factory create(
      Provider<SyncProfileUseCase> syncProfileUseCaseProvider,
      Provider<ProfileDao> profileDaoProvider, Provider<ApplicationDb> applicationDbProvider) {
    return new UpdateInterestingBooksNotificationsUseCase_Factory(syncProfileUseCaseProvider, profileDaoProvider, applicationDbProvider);
  }

  /**
   * Direct construction path for callers holding the three instances; get uses it as well.
   */
  public static UpdateInterestingBooksNotificationsUseCase newInstance(
      SyncProfileUseCase syncProfileUseCase, ProfileDao profileDao, ApplicationDb applicationDb) {
    return new UpdateInterestingBooksNotificationsUseCase(syncProfileUseCase, profileDao, applicationDb);
  }
}

/*
 * Builds LoginUseCase objects from nine dependencies: ElisaService, DeviceDao, ProfileDao,
 * UserDao, ApplicationDb, DevicePreferences, FirebaseMessaging, SyncFcmTokenUseCase and
 * SyncUserBooksUseCase. The factory keeps one Provider per dependency and resolves all nine only
 * when get is called. get then passes them to newInstance, which calls the constructor with its
 * arguments in this order. create is the static entry point that wraps the providers, and
 * newInstance can be called directly when the objects are already at hand. Nothing is cached, so
 * each get call builds a new LoginUseCase.
 */
package ee.welvofen.raamat.usecase.user;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.ApplicationDb;
import ee.welvofen.raamat.data.local.DeviceDao;
import ee.welvofen.raamat.data.local.DevicePreferences;
import ee.welvofen.raamat.data.local.ProfileDao;
import ee.welvofen.raamat.data.local.UserDao;
import ee.welvofen.raamat.data.remote.ElisaService;
import ee.welvofen.raamat.usecase.userbook.SyncUserBooksUseCase;

import javax.inject.Provider;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<ElisaService> elisaServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ApplicationDb> applicationDbProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  /**
   * The two use-case providers may build their own dependencies when resolved, so one get call can
   * create more objects than the nine it passes on.
   */
  private final Provider<SyncFcmTokenUseCase> syncFcmTokenUseCaseProvider;

  private final Provider<SyncUserBooksUseCase> syncUserBooksUseCaseProvider;

  public LoginUseCase_Factory(Provider<ElisaService> elisaServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<ProfileDao> profileDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ApplicationDb> applicationDbProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<SyncFcmTokenUseCase> syncFcmTokenUseCaseProvider,
      Provider<SyncUserBooksUseCase> syncUserBooksUseCaseProvider) {
    this.elisaServiceProvider = elisaServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.applicationDbProvider = applicationDbProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.syncFcmTokenUseCaseProvider = syncFcmTokenUseCaseProvider;
    this.syncUserBooksUseCaseProvider = syncUserBooksUseCaseProvider;
  }

  @Override
  public LoginUseCase get() {
    // All nine values are resolved in constructor order on each call. Every parameter has a
    // distinct type, so arguments in the wrong order would fail to compile instead of being wired
    // to the wrong parameter.
    return newInstance(elisaServiceProvider.get(), deviceDaoProvider.get(), profileDaoProvider.get(), userDaoProvider.get(), applicationDbProvider.get(), devicePreferencesProvider.get(), firebaseMessagingProvider.get(), syncFcmTokenUseCaseProvider.get(), syncUserBooksUseCaseProvider.get());
  }

  public static LoginUseCase_Factory create(Provider<ElisaService> elisaServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<ProfileDao> profileDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ApplicationDb> applicationDbProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<SyncFcmTokenUseCase> syncFcmTokenUseCaseProvider,
      Provider<SyncUserBooksUseCase> syncUserBooksUseCaseProvider) {
    return new LoginUseCase_Factory(elisaServiceProvider, deviceDaoProvider, profileDaoProvider, userDaoProvider, applicationDbProvider, devicePreferencesProvider, firebaseMessagingProvider, syncFcmTokenUseCaseProvider, syncUserBooksUseCaseProvider);
  }

  public static LoginUseCase newInstance(ElisaService elisaService, DeviceDao deviceDao,
      ProfileDao profileDao, UserDao userDao, ApplicationDb applicationDb,
      DevicePreferences devicePreferences, FirebaseMessaging firebaseMessaging,
      SyncFcmTokenUseCase syncFcmTokenUseCase, SyncUserBooksUseCase syncUserBooksUseCase) {
    return new LoginUseCase(elisaService, deviceDao, profileDao, userDao, applicationDb, devicePreferences, firebaseMessaging, syncFcmTokenUseCase, syncUserBooksUseCase);
  }
}

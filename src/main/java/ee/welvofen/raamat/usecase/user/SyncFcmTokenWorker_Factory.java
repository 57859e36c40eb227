/*
 * Builds SyncFcmTokenWorker objects by joining the two runtime values WorkManager supplies with
 * five injected dependencies. The factory is made once, through create or the constructor, from
 * providers. After that, each get call resolves every provider and passes all seven values to
 * newInstance, which calls the worker's constructor. The assisted-factory wrapper calls get each
 * time WorkManager needs a worker, so nothing here is shared between workers except what the
 * providers themselves share.
 */
package ee.welvofen.raamat.usecase.user;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.firebase.messaging.FirebaseMessaging;

import ee.welvofen.raamat.data.local.DevicePreferences;
import ee.welvofen.raamat.data.local.ProfileDao;
import ee.welvofen.raamat.data.remote.ElisaService;
import ee.welvofen.raamat.usecase.firebase.SubscribeToTopicsUseCase;

import javax.inject.Provider;

public final class SyncFcmTokenWorker_Factory {
  /**
   * Providers are kept instead of instances so each dependency is resolved per worker rather than
   * once at factory creation. Bindings that are unscoped in the component give every worker a
   * fresh object.
   */
  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<ElisaService> elisaServiceProvider;

  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  private final Provider<SubscribeToTopicsUseCase> subscribeToTopicsUseCaseProvider;

  public SyncFcmTokenWorker_Factory(
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<ProfileDao> profileDaoProvider, Provider<ElisaService> elisaServiceProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<SubscribeToTopicsUseCase> subscribeToTopicsUseCaseProvider) {
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.elisaServiceProvider = elisaServiceProvider;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
    this.subscribeToTopicsUseCaseProvider = subscribeToTopicsUseCaseProvider;
  }

  /**
   * All five providers are read again on every call, in the same order the worker constructor
   * takes them after context and params.
   */
  public SyncFcmTokenWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, devicePreferencesProvider.get(), profileDaoProvider.get(), elisaServiceProvider.get(), firebaseMessagingProvider.get(), subscribeToTopicsUseCaseProvider.get());
  }

  /**
   * Only stores the providers; none is resolved until get runs.
   */
  public static SyncFcmTokenWorker_Factory create(
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<ProfileDao> profileDaoProvider, Provider<ElisaService> elisaServiceProvider,
      Provider<FirebaseMessaging> firebaseMessagingProvider,
      Provider<SubscribeToTopicsUseCase> subscribeToTopicsUseCaseProvider) {
    return new SyncFcmTokenWorker_Factory(devicePreferencesProvider, profileDaoProvider, elisaServiceProvider, firebaseMessagingProvider, subscribeToTopicsUseCaseProvider);
  }

  /**
   * Lets a caller that already holds plain instances build a worker without a factory object; get
   * also ends here.
   */
  public static SyncFcmTokenWorker newInstance(Context context, WorkerParameters params,
      DevicePreferences devicePreferences, ProfileDao profileDao, ElisaService elisaService,
      FirebaseMessaging firebaseMessaging,
      SubscribeToTopicsUseCase subscribeToTopicsUseCase) {
    return new SyncFcmTokenWorker(context, params, devicePreferences, profileDao, elisaService, firebaseMessaging, subscribeToTopicsUseCase);
  }
}

/*
 * Fills the two dependency fields of a FirebaseMessagingService, the FCM token sync use case and
 * the NotificationManager, from providers stored at construction.
 */
package ee.welvofen.raamat.service;

import android.app.NotificationManager;

import dagger.MembersInjector;

import ee.welvofen.raamat.usecase.user.SyncFcmTokenUseCase;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FirebaseMessagingService_MembersInjector implements MembersInjector<FirebaseMessagingService> {
  private final Provider<SyncFcmTokenUseCase> syncFcmTokenUseCaseProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  // Stores the providers only; neither provider's get is called until injectMembers runs.
  public FirebaseMessagingService_MembersInjector(
      Provider<SyncFcmTokenUseCase> syncFcmTokenUseCaseProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.syncFcmTokenUseCaseProvider = syncFcmTokenUseCaseProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<FirebaseMessagingService> create(
      Provider<SyncFcmTokenUseCase> syncFcmTokenUseCaseProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new FirebaseMessagingService_MembersInjector(syncFcmTokenUseCaseProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    // Sets token sync before the notification manager. Each provider is asked once per call, and
    // its result is stored without a null check.
    injectSyncFcmTokenUseCase(instance, syncFcmTokenUseCaseProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectSyncFcmTokenUseCase(FirebaseMessagingService instance,
      SyncFcmTokenUseCase syncFcmTokenUseCase) {
    // Assigns the field directly, so syncFcmTokenUseCase must be non-private on the service.
    // Callers can also use this to set the field without going through a provider.
    instance.syncFcmTokenUseCase = syncFcmTokenUseCase;
  }

  public static void injectNotificationManager(FirebaseMessagingService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}

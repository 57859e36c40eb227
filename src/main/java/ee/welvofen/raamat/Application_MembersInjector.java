/*
 * Fills the two injected fields of Application, the worker factory and the notification manager,
 * by taking one instance from each provider and assigning it directly.
 */
package ee.welvofen.raamat;

import android.app.NotificationManager;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Application_MembersInjector implements MembersInjector<Application> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public Application_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Does the same as the constructor and stores the providers without calling them.
   */
  public static MembersInjector<Application> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new Application_MembersInjector(workerFactoryProvider, notificationManagerProvider);
  }

  /**
   * Reads each provider at call time, worker factory first; if the first provider throws, the
   * notification manager is never set.
   */
  @Override
  public void injectMembers(Application instance) {
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * Static, so a caller that already holds a value can set the field without building an injector.
   */
  public static void injectWorkerFactory(Application instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  public static void injectNotificationManager(Application instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}

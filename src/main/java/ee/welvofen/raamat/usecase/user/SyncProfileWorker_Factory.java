/*
 * Creates SyncProfileWorker objects by combining WorkManager's Context and WorkerParameters with
 * five injected dependencies, including DAOs and the database handle. The factory holds providers
 * from construction. Each get resolves them all and forwards everything to newInstance, which runs
 * the worker's constructor. The assisted-factory wrapper invokes get whenever a worker is
 * requested.
 */
package ee.welvofen.raamat.usecase.user;

import android.content.Context;

import androidx.work.WorkerParameters;

import ee.welvofen.raamat.data.local.ApplicationDb;
import ee.welvofen.raamat.data.local.DeviceDao;
import ee.welvofen.raamat.data.local.ProfileDao;
import ee.welvofen.raamat.data.local.UserDao;
import ee.welvofen.raamat.data.remote.ElisaService;

import javax.inject.Provider;

public final class SyncProfileWorker_Factory {
  /**
   * Held as providers so every worker resolves its dependencies at build time; an unscoped binding
   * yields a separate instance per worker.
   */
  private final Provider<ElisaService> elisaServiceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<ProfileDao> profileDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ApplicationDb> applicationDbProvider;

  public SyncProfileWorker_Factory(Provider<ElisaService> elisaServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<ProfileDao> profileDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ApplicationDb> applicationDbProvider) {
    this.elisaServiceProvider = elisaServiceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.profileDaoProvider = profileDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.applicationDbProvider = applicationDbProvider;
  }

  /**
   * Resolves the five providers anew on each call, keeping the order the worker constructor
   * expects after context and params.
   */
  public SyncProfileWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, elisaServiceProvider.get(), deviceDaoProvider.get(), profileDaoProvider.get(), userDaoProvider.get(), applicationDbProvider.get());
  }

  /**
   * Stores the providers without resolving any of them.
   */
  public static SyncProfileWorker_Factory create(Provider<ElisaService> elisaServiceProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<ProfileDao> profileDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ApplicationDb> applicationDbProvider) {
    return new SyncProfileWorker_Factory(elisaServiceProvider, deviceDaoProvider, profileDaoProvider, userDaoProvider, applicationDbProvider);
  }

  /**
   * Builds a worker straight from plain instances; get routes through here too.
   */
  public static SyncProfileWorker newInstance(Context context, WorkerParameters params,
      ElisaService elisaService, DeviceDao deviceDao, ProfileDao profileDao, UserDao userDao,
      ApplicationDb applicationDb) {
    return new SyncProfileWorker(context, params, elisaService, deviceDao, profileDao, userDao, applicationDb);
  }
}

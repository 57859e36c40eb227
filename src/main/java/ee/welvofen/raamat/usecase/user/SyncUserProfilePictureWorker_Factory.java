/*
 * Makes SyncUserProfilePictureWorker objects from WorkManager's Context and WorkerParameters plus
 * four injected dependencies. One of these is a RefreshProfileUseCase from this package. The
 * factory keeps providers from construction. Each get resolves them and passes all six values to
 * newInstance, which calls the worker's constructor. The assisted-factory wrapper drives get for
 * each worker request.
 */
package ee.welvofen.raamat.usecase.user;

import android.content.Context;

import androidx.work.WorkerParameters;

import ee.welvofen.raamat.data.local.DevicePreferences;
import ee.welvofen.raamat.data.remote.ElisaService;
import ee.welvofen.raamat.service.FileService;

import javax.inject.Provider;

public final class SyncUserProfilePictureWorker_Factory {
  /**
   * Kept as providers so resolution happens per worker, not once when the factory is built.
   */
  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<FileService> fileServiceProvider;

  private final Provider<ElisaService> elisaServiceProvider;

  private final Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider;

  public SyncUserProfilePictureWorker_Factory(
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<FileService> fileServiceProvider, Provider<ElisaService> elisaServiceProvider,
      Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider) {
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.elisaServiceProvider = elisaServiceProvider;
    this.refreshProfileUseCaseProvider = refreshProfileUseCaseProvider;
  }

  /**
   * Reads all four providers on every call, in the order the worker constructor lists them after
   * context and params.
   */
  public SyncUserProfilePictureWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, devicePreferencesProvider.get(), fileServiceProvider.get(), elisaServiceProvider.get(), refreshProfileUseCaseProvider.get());
  }

  /**
   * Wraps the given providers only; no dependency is resolved here.
   */
  public static SyncUserProfilePictureWorker_Factory create(
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<FileService> fileServiceProvider, Provider<ElisaService> elisaServiceProvider,
      Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider) {
    return new SyncUserProfilePictureWorker_Factory(devicePreferencesProvider, fileServiceProvider, elisaServiceProvider, refreshProfileUseCaseProvider);
  }

  /**
   * Builds a worker from instances already on hand; get also funnels through this method.
   */
  public static SyncUserProfilePictureWorker newInstance(Context context, WorkerParameters params,
      DevicePreferences devicePreferences, FileService fileService, ElisaService elisaService,
      RefreshProfileUseCase refreshProfileUseCase) {
    return new SyncUserProfilePictureWorker(context, params, devicePreferences, fileService, elisaService, refreshProfileUseCase);
  }
}

/*
 * Builds DownloadWorker instances by combining two runtime arguments, the Context and the
 * WorkerParameters, with three injected dependencies drawn from providers: an
 * UpdateOpenBookDownloadStateUseCase, an ElisaService and a FileService. Unlike the other
 * factories it does not implement Dagger's Factory, because get() needs the caller to supply the
 * runtime arguments.
 */
package ee.welvofen.raamat.usecase.book;

import android.content.Context;

import androidx.work.WorkerParameters;

import ee.welvofen.raamat.data.remote.ElisaService;
import ee.welvofen.raamat.service.FileService;
import ee.welvofen.raamat.usecase.userbook.UpdateOpenBookDownloadStateUseCase;

import javax.inject.Provider;

public final class DownloadWorker_Factory {
  private final Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider;

  private final Provider<ElisaService> elisaServiceProvider;

  private final Provider<FileService> fileServiceProvider;

  public DownloadWorker_Factory(
      Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider,
      Provider<ElisaService> elisaServiceProvider, Provider<FileService> fileServiceProvider) {
    this.updateOpenBookDownloadStateUseCaseProvider = updateOpenBookDownloadStateUseCaseProvider;
    this.elisaServiceProvider = elisaServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
  }

  /**
   * context and params pass straight through; only the three injected dependencies come from
   * providers, each resolved on this call.
   */
  public DownloadWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, updateOpenBookDownloadStateUseCaseProvider.get(), elisaServiceProvider.get(), fileServiceProvider.get());
  }

  public static DownloadWorker_Factory create(
      Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider,
      Provider<ElisaService> elisaServiceProvider, Provider<FileService> fileServiceProvider) {
    return new DownloadWorker_Factory(updateOpenBookDownloadStateUseCaseProvider, elisaServiceProvider, fileServiceProvider);
  }

  /**
   * The two runtime arguments come first and the injected ones follow, matching the DownloadWorker
   * constructor.
   */
  public static DownloadWorker newInstance(Context context, WorkerParameters params,
      UpdateOpenBookDownloadStateUseCase updateOpenBookDownloadStateUseCase,
      ElisaService elisaService, FileService fileService) {
    return new DownloadWorker(context, params, updateOpenBookDownloadStateUseCase, elisaService, fileService);
  }
}

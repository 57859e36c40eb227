/*
 * Creates SyncReviewsWorker objects by combining two arguments known only at run time, the Context
 * and WorkerParameters, with three dependencies taken from providers. It cannot implement Factory,
 * whose get takes no arguments, so the assisted factory implementation calls this get and supplies
 * the runtime values. Each get call reads every provider again and builds a new worker.
 */
package ee.welvofen.raamat.usecase.review;

import android.content.Context;

import androidx.work.WorkerParameters;

import ee.welvofen.raamat.data.local.ReviewDao;
import ee.welvofen.raamat.data.remote.ElisaService;
import ee.welvofen.raamat.usecase.book.RefreshBookUseCase;

import javax.inject.Provider;

public final class SyncReviewsWorker_Factory {
  private final Provider<ReviewDao> reviewDaoProvider;

  private final Provider<ElisaService> elisaServiceProvider;

  private final Provider<RefreshBookUseCase> refreshBookUseCaseProvider;

  public SyncReviewsWorker_Factory(Provider<ReviewDao> reviewDaoProvider,
      Provider<ElisaService> elisaServiceProvider,
      Provider<RefreshBookUseCase> refreshBookUseCaseProvider) {
    this.reviewDaoProvider = reviewDaoProvider;
    this.elisaServiceProvider = elisaServiceProvider;
    this.refreshBookUseCaseProvider = refreshBookUseCaseProvider;
  }

  public SyncReviewsWorker get(Context context, WorkerParameters workerParams) {
    // The runtime arguments come first to match the SyncReviewsWorker constructor, which
    // newInstance calls with its arguments in this order.
    return newInstance(context, workerParams, reviewDaoProvider.get(), elisaServiceProvider.get(), refreshBookUseCaseProvider.get());
  }

  public static SyncReviewsWorker_Factory create(Provider<ReviewDao> reviewDaoProvider,
      Provider<ElisaService> elisaServiceProvider,
      Provider<RefreshBookUseCase> refreshBookUseCaseProvider) {
    return new SyncReviewsWorker_Factory(reviewDaoProvider, elisaServiceProvider, refreshBookUseCaseProvider);
  }

  public static SyncReviewsWorker newInstance(Context context, WorkerParameters workerParams,
      ReviewDao reviewDao, ElisaService elisaService, RefreshBookUseCase refreshBookUseCase) {
    return new SyncReviewsWorker(context, workerParams, reviewDao, elisaService, refreshBookUseCase);
  }
}

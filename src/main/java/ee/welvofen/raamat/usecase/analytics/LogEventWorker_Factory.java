/*
 * Builds LogEventWorker instances by pairing the caller's Context and WorkerParameters with an
 * ElisaService taken from an injected provider. The assisted factory implementation calls get once
 * for each worker.
 */
package ee.welvofen.raamat.usecase.analytics;

import android.content.Context;

import androidx.work.WorkerParameters;

import ee.welvofen.raamat.data.remote.ElisaService;

import javax.inject.Provider;

public final class LogEventWorker_Factory {
  private final Provider<ElisaService> elisaServiceProvider;

  public LogEventWorker_Factory(Provider<ElisaService> elisaServiceProvider) {
    this.elisaServiceProvider = elisaServiceProvider;
  }

  public LogEventWorker get(Context context, WorkerParameters params) {
    // The service is looked up only when a worker is requested, not when the factory is built.
    return newInstance(context, params, elisaServiceProvider.get());
  }

  public static LogEventWorker_Factory create(Provider<ElisaService> elisaServiceProvider) {
    return new LogEventWorker_Factory(elisaServiceProvider);
  }

  /**
   * Direct construction path for callers that already hold all three arguments; they are passed to
   * the worker constructor unchanged.
   */
  public static LogEventWorker newInstance(Context context, WorkerParameters workerParams,
      ElisaService elisaService) {
    return new LogEventWorker(context, workerParams, elisaService);
  }
}

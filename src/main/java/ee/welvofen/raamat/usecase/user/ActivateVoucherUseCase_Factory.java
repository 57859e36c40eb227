/*
 * Builds ActivateVoucherUseCase objects from two providers, one for RefreshProfileUseCase and one
 * for ElisaService. get resolves both providers and passes the results to newInstance, while
 * create wraps the providers in a factory for the component. Nothing is cached, so every get call
 * returns a new use case.
 */
package ee.welvofen.raamat.usecase.user;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.remote.ElisaService;

import javax.inject.Provider;

public final class ActivateVoucherUseCase_Factory implements Factory<ActivateVoucherUseCase> {
  private final Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider;

  private final Provider<ElisaService> elisaServiceProvider;

  public ActivateVoucherUseCase_Factory(
      Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider,
      Provider<ElisaService> elisaServiceProvider) {
    this.refreshProfileUseCaseProvider = refreshProfileUseCaseProvider;
    this.elisaServiceProvider = elisaServiceProvider;
  }

  @Override
  public ActivateVoucherUseCase get() {
    // newInstance hands these values to the ActivateVoucherUseCase constructor in this same order.
    return newInstance(refreshProfileUseCaseProvider.get(), elisaServiceProvider.get());
  }

  public static ActivateVoucherUseCase_Factory create(
      Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider,
      Provider<ElisaService> elisaServiceProvider) {
    return new ActivateVoucherUseCase_Factory(refreshProfileUseCaseProvider, elisaServiceProvider);
  }

  public static ActivateVoucherUseCase newInstance(RefreshProfileUseCase refreshProfileUseCase,
      ElisaService elisaService) {
    return new ActivateVoucherUseCase(refreshProfileUseCase, elisaService);
  }
}

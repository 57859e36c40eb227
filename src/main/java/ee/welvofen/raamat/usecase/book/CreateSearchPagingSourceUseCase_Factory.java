/*
 * Creates CreateSearchPagingSourceUseCase instances for Dagger, each wired to an ElisaService
 * taken from the stored provider at the moment get() runs.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.remote.ElisaService;

import javax.inject.Provider;

public final class CreateSearchPagingSourceUseCase_Factory implements Factory<CreateSearchPagingSourceUseCase> {
  private final Provider<ElisaService> elisaServiceProvider;

  public CreateSearchPagingSourceUseCase_Factory(Provider<ElisaService> elisaServiceProvider) {
    this.elisaServiceProvider = elisaServiceProvider;
  }

  @Override
  public CreateSearchPagingSourceUseCase get() {
    // The provider is consulted on every get(). Two calls may therefore yield use cases that share
    // one service or hold separate ones, depending on the provider's scope.
    return newInstance(elisaServiceProvider.get());
  }

  public static CreateSearchPagingSourceUseCase_Factory create(
      Provider<ElisaService> elisaServiceProvider) {
    return new CreateSearchPagingSourceUseCase_Factory(elisaServiceProvider);
  }

  public static CreateSearchPagingSourceUseCase newInstance(ElisaService elisaService) {
    return new CreateSearchPagingSourceUseCase(elisaService);
  }
}

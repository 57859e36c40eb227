/*
 * Builds GetRemoteBookmarkUseCase objects around an ElisaService, its only dependency, which is
 * taken from a provider on each get call. Unlike most use cases in this package, it receives the
 * remote service rather than the local BookmarkDao.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.remote.ElisaService;

import javax.inject.Provider;

public final class GetRemoteBookmarkUseCase_Factory implements Factory<GetRemoteBookmarkUseCase> {
  private final Provider<ElisaService> elisaServiceProvider;

  public GetRemoteBookmarkUseCase_Factory(Provider<ElisaService> elisaServiceProvider) {
    this.elisaServiceProvider = elisaServiceProvider;
  }

  @Override
  public GetRemoteBookmarkUseCase get() {
    return newInstance(elisaServiceProvider.get());
  }

  public static GetRemoteBookmarkUseCase_Factory create(Provider<ElisaService> elisaServiceProvider) {
    return new GetRemoteBookmarkUseCase_Factory(elisaServiceProvider);
  }

  public static GetRemoteBookmarkUseCase newInstance(ElisaService elisaService) {
    return new GetRemoteBookmarkUseCase(elisaService);
  }
}

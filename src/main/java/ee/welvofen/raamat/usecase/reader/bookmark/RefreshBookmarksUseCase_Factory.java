/*
 * Builds RefreshBookmarksUseCase objects from three dependencies: the BookmarkDao, the
 * ElisaService remote API and the ApplicationDb itself. No other factory in this package takes
 * three providers. Each get call resolves all three in the order DAO, service, database and passes
 * them to newInstance, which calls the constructor with the same order.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.ApplicationDb;
import ee.welvofen.raamat.data.local.BookmarkDao;
import ee.welvofen.raamat.data.remote.ElisaService;

import javax.inject.Provider;

public final class RefreshBookmarksUseCase_Factory implements Factory<RefreshBookmarksUseCase> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<ElisaService> elisaServiceProvider;

  private final Provider<ApplicationDb> applicationDbProvider;

  public RefreshBookmarksUseCase_Factory(Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<ElisaService> elisaServiceProvider, Provider<ApplicationDb> applicationDbProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.elisaServiceProvider = elisaServiceProvider;
    this.applicationDbProvider = applicationDbProvider;
  }

  @Override
  public RefreshBookmarksUseCase get() {
    // GetExplicitBookmarkUseCase_Factory and SyncBookmarksWorker_Factory each hold a Provider of
    // this type and call get on it when they build their own objects.
    return newInstance(bookmarkDaoProvider.get(), elisaServiceProvider.get(), applicationDbProvider.get());
  }

  public static RefreshBookmarksUseCase_Factory create(Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<ElisaService> elisaServiceProvider, Provider<ApplicationDb> applicationDbProvider) {
    return new RefreshBookmarksUseCase_Factory(bookmarkDaoProvider, elisaServiceProvider, applicationDbProvider);
  }

  public static RefreshBookmarksUseCase newInstance(BookmarkDao bookmarkDao,
      ElisaService elisaService, ApplicationDb applicationDb) {
    return new RefreshBookmarksUseCase(bookmarkDao, elisaService, applicationDb);
  }
}

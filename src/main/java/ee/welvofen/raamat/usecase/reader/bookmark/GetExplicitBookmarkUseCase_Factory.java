/*
 * Builds GetExplicitBookmarkUseCase objects, each wired to a BookmarkDao and a
 * RefreshBookmarksUseCase. create stores both providers. get resolves them on every call, in
 * constructor argument order, and passes the values to newInstance.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookmarkDao;

import javax.inject.Provider;

public final class GetExplicitBookmarkUseCase_Factory implements Factory<GetExplicitBookmarkUseCase> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<RefreshBookmarksUseCase> refreshBookmarksUseCaseProvider;

  public GetExplicitBookmarkUseCase_Factory(Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<RefreshBookmarksUseCase> refreshBookmarksUseCaseProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.refreshBookmarksUseCaseProvider = refreshBookmarksUseCaseProvider;
  }

  @Override
  public GetExplicitBookmarkUseCase get() {
    // The refresh provider is typed to RefreshBookmarksUseCase, which
    // RefreshBookmarksUseCase_Factory builds from a DAO, a remote service and the database. One
    // get here can therefore pull in all three.
    return newInstance(bookmarkDaoProvider.get(), refreshBookmarksUseCaseProvider.get());
  }

  public static GetExplicitBookmarkUseCase_Factory create(
      Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<RefreshBookmarksUseCase> refreshBookmarksUseCaseProvider) {
    return new GetExplicitBookmarkUseCase_Factory(bookmarkDaoProvider, refreshBookmarksUseCaseProvider);
  }

  public static GetExplicitBookmarkUseCase newInstance(BookmarkDao bookmarkDao,
      RefreshBookmarksUseCase refreshBookmarksUseCase) {
    return new GetExplicitBookmarkUseCase(bookmarkDao, refreshBookmarksUseCase);
  }
}

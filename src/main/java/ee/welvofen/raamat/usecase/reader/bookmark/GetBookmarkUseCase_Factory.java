/*
 * Builds GetBookmarkUseCase objects from a BookmarkDao supplied through a Provider. get asks the
 * provider on every call and passes the result to newInstance, so each call makes a new use case.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookmarkDao;

import javax.inject.Provider;

public final class GetBookmarkUseCase_Factory implements Factory<GetBookmarkUseCase> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  public GetBookmarkUseCase_Factory(Provider<BookmarkDao> bookmarkDaoProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
  }

  @Override
  public GetBookmarkUseCase get() {
    return newInstance(bookmarkDaoProvider.get());
  }

  public static GetBookmarkUseCase_Factory create(Provider<BookmarkDao> bookmarkDaoProvider) {
    return new GetBookmarkUseCase_Factory(bookmarkDaoProvider);
  }

  /**
   * This is the direct construction path, which needs no provider.
   */
  public static GetBookmarkUseCase newInstance(BookmarkDao bookmarkDao) {
    return new GetBookmarkUseCase(bookmarkDao);
  }
}

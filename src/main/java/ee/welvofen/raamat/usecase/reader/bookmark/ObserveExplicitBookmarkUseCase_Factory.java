/*
 * Builds ObserveExplicitBookmarkUseCase objects around a BookmarkDao. create stores the provider
 * once, and each get reads it and calls newInstance. newInstance can also build the use case
 * directly from an existing DAO.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookmarkDao;

import javax.inject.Provider;

public final class ObserveExplicitBookmarkUseCase_Factory implements Factory<ObserveExplicitBookmarkUseCase> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  public ObserveExplicitBookmarkUseCase_Factory(Provider<BookmarkDao> bookmarkDaoProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
  }

  @Override
  public ObserveExplicitBookmarkUseCase get() {
    return newInstance(bookmarkDaoProvider.get());
  }

  public static ObserveExplicitBookmarkUseCase_Factory create(
      Provider<BookmarkDao> bookmarkDaoProvider) {
    return new ObserveExplicitBookmarkUseCase_Factory(bookmarkDaoProvider);
  }

  public static ObserveExplicitBookmarkUseCase newInstance(BookmarkDao bookmarkDao) {
    return new ObserveExplicitBookmarkUseCase(bookmarkDao);
  }
}

/*
 * Supplies GetAudiobookBookmarkUseCase instances that combine the bookmark and book DAOs with
 * RefreshBookmarksUseCase. The factory keeps three providers, resolves all three on every get, and
 * passes the results straight to the use case constructor in a fixed order.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookDao;
import ee.welvofen.raamat.data.local.BookmarkDao;
import ee.welvofen.raamat.usecase.reader.bookmark.RefreshBookmarksUseCase;

import javax.inject.Provider;

public final class GetAudiobookBookmarkUseCase_Factory implements Factory<GetAudiobookBookmarkUseCase> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<RefreshBookmarksUseCase> refreshBookmarksUseCaseProvider;

  private final Provider<BookDao> bookDaoProvider;

  public GetAudiobookBookmarkUseCase_Factory(Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<RefreshBookmarksUseCase> refreshBookmarksUseCaseProvider,
      Provider<BookDao> bookDaoProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.refreshBookmarksUseCaseProvider = refreshBookmarksUseCaseProvider;
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public GetAudiobookBookmarkUseCase get() {
    // The argument order bookmarkDao, refreshBookmarksUseCase, bookDao must match the constructor;
    // swapping the two DAOs would not compile, because their types differ.
    return newInstance(bookmarkDaoProvider.get(), refreshBookmarksUseCaseProvider.get(), bookDaoProvider.get());
  }

  /**
   * Static creation keeps the providers unresolved until get is called.
   */
  public static GetAudiobookBookmarkUseCase_Factory create(
      javax.inject.Provider<BookmarkDao> bookmarkDaoProvider,
      javax.inject.Provider<RefreshBookmarksUseCase> refreshBookmarksUseCaseProvider,
      javax.inject.Provider<BookDao> bookDaoProvider) {
    return new GetAudiobookBookmarkUseCase_Factory(bookmarkDaoProvider, refreshBookmarksUseCaseProvider, bookDaoProvider);
  }

  /**
   * Builds one use case immediately from dependencies that are already available.
   */
  public static GetAudiobookBookmarkUseCase newInstance(BookmarkDao bookmarkDao,
      RefreshBookmarksUseCase refreshBookmarksUseCase, BookDao bookDao) {
    return new GetAudiobookBookmarkUseCase(bookmarkDao, refreshBookmarksUseCase, bookDao);
  }
}

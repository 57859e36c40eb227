/*
 * Builds SaveBookmarkUseCase objects from a BookmarkDao and a SyncBookmarksUseCase. get resolves
 * both providers and calls newInstance, so each new use case is paired with whatever
 * SyncBookmarksUseCase the provider returns. That use case is in turn built around a WorkManager
 * by SyncBookmarksUseCase_Factory.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookmarkDao;

import javax.inject.Provider;

public final class SaveBookmarkUseCase_Factory implements Factory<SaveBookmarkUseCase> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<SyncBookmarksUseCase> syncBookmarksUseCaseProvider;

  public SaveBookmarkUseCase_Factory(Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<SyncBookmarksUseCase> syncBookmarksUseCaseProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.syncBookmarksUseCaseProvider = syncBookmarksUseCaseProvider;
  }

  @Override
  public SaveBookmarkUseCase get() {
    return newInstance(bookmarkDaoProvider.get(), syncBookmarksUseCaseProvider.get());
  }

  public static SaveBookmarkUseCase_Factory create(Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<SyncBookmarksUseCase> syncBookmarksUseCaseProvider) {
    return new SaveBookmarkUseCase_Factory(bookmarkDaoProvider, syncBookmarksUseCaseProvider);
  }

  /**
   * newInstance checks nothing and passes its arguments straight to the constructor.
   */
  public static SaveBookmarkUseCase newInstance(BookmarkDao bookmarkDao,
      SyncBookmarksUseCase syncBookmarksUseCase) {
    return new SaveBookmarkUseCase(bookmarkDao, syncBookmarksUseCase);
  }
}

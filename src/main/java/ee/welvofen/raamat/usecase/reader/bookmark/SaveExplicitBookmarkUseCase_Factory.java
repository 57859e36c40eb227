/*
 * Builds SaveExplicitBookmarkUseCase objects with the same two dependencies as
 * SaveBookmarkUseCase_Factory, a BookmarkDao and a SyncBookmarksUseCase. create captures the
 * providers, and get reads both on every call and hands them to newInstance in constructor order.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookmarkDao;

import javax.inject.Provider;

public final class SaveExplicitBookmarkUseCase_Factory implements Factory<SaveExplicitBookmarkUseCase> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<SyncBookmarksUseCase> syncBookmarksUseCaseProvider;

  public SaveExplicitBookmarkUseCase_Factory(Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<SyncBookmarksUseCase> syncBookmarksUseCaseProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.syncBookmarksUseCaseProvider = syncBookmarksUseCaseProvider;
  }

  @Override
  public SaveExplicitBookmarkUseCase get() {
    // The providers are read inside get rather than in the constructor. So the DAO and the sync
    // use case are resolved only when a use case is requested, and again on each request.
    return newInstance(bookmarkDaoProvider.get(), syncBookmarksUseCaseProvider.get());
  }

  public static SaveExplicitBookmarkUseCase_Factory create(
      Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<SyncBookmarksUseCase> syncBookmarksUseCaseProvider) {
    return new SaveExplicitBookmarkUseCase_Factory(bookmarkDaoProvider, syncBookmarksUseCaseProvider);
  }

  public static SaveExplicitBookmarkUseCase newInstance(BookmarkDao bookmarkDao,
      SyncBookmarksUseCase syncBookmarksUseCase) {
    return new SaveExplicitBookmarkUseCase(bookmarkDao, syncBookmarksUseCase);
  }
}

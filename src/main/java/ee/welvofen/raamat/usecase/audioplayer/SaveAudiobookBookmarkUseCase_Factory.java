/*
 * Supplies SaveAudiobookBookmarkUseCase instances built from a BookmarkDao and a
 * SyncBookmarksUseCase. Both are resolved from their providers on each get call and passed to the
 * constructor with the DAO first.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookmarkDao;
import ee.welvofen.raamat.usecase.reader.bookmark.SyncBookmarksUseCase;

import javax.inject.Provider;

public final class SaveAudiobookBookmarkUseCase_Factory
    implements Factory<SaveAudiobookBookmarkUseCase> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<SyncBookmarksUseCase> syncBookmarksUseCaseProvider;

  public SaveAudiobookBookmarkUseCase_Factory(Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<SyncBookmarksUseCase> syncBookmarksUseCaseProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.syncBookmarksUseCaseProvider = syncBookmarksUseCaseProvider;
  }

  @Override
  public SaveAudiobookBookmarkUseCase get() {
    // The DAO provider is queried before the sync use case, following Java's left-to-right
    // argument order.
    return newInstance(bookmarkDaoProvider.get(), syncBookmarksUseCaseProvider.get());
  }

  /**
   * Creating the factory only stores the providers; nothing is resolved until get runs.
   */
  public static SaveAudiobookBookmarkUseCase_Factory create(
      javax.inject.Provider<BookmarkDao> bookmarkDaoProvider,
      javax.inject.Provider<SyncBookmarksUseCase> syncBookmarksUseCaseProvider) {
    return new SaveAudiobookBookmarkUseCase_Factory(bookmarkDaoProvider, syncBookmarksUseCaseProvider);
  }

  /**
   * Direct construction from dependencies that are already available.
   */
  public static SaveAudiobookBookmarkUseCase newInstance(BookmarkDao bookmarkDao,
      SyncBookmarksUseCase syncBookmarksUseCase) {
    return new SaveAudiobookBookmarkUseCase(bookmarkDao, syncBookmarksUseCase);
  }
}

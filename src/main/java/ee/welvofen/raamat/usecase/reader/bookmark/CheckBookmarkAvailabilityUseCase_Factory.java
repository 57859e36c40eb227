/*
 * Builds CheckBookmarkAvailabilityUseCase objects for Dagger, wiring a BookmarkDao and a
 * GetRemoteBookmarkUseCase into the constructor. The component calls create once with the two
 * providers and then calls get whenever it needs the use case. get pulls one value from each
 * provider and hands both to newInstance, which only calls the constructor.
 */
package ee.welvofen.raamat.usecase.reader.bookmark;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookmarkDao;

import javax.inject.Provider;

public final class CheckBookmarkAvailabilityUseCase_Factory implements Factory<CheckBookmarkAvailabilityUseCase> {
  private final Provider<BookmarkDao> bookmarkDaoProvider;

  private final Provider<GetRemoteBookmarkUseCase> getRemoteBookmarkUseCaseProvider;

  public CheckBookmarkAvailabilityUseCase_Factory(Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<GetRemoteBookmarkUseCase> getRemoteBookmarkUseCaseProvider) {
    this.bookmarkDaoProvider = bookmarkDaoProvider;
    this.getRemoteBookmarkUseCaseProvider = getRemoteBookmarkUseCaseProvider;
  }

  @Override
  public CheckBookmarkAvailabilityUseCase get() {
    // Nothing is cached here, so each get builds a new use case. Whether the two dependencies are
    // shared depends on how their providers behave.
    return newInstance(bookmarkDaoProvider.get(), getRemoteBookmarkUseCaseProvider.get());
  }

  public static CheckBookmarkAvailabilityUseCase_Factory create(
      Provider<BookmarkDao> bookmarkDaoProvider,
      Provider<GetRemoteBookmarkUseCase> getRemoteBookmarkUseCaseProvider) {
    return new CheckBookmarkAvailabilityUseCase_Factory(bookmarkDaoProvider, getRemoteBookmarkUseCaseProvider);
  }

  public static CheckBookmarkAvailabilityUseCase newInstance(BookmarkDao bookmarkDao,
      GetRemoteBookmarkUseCase getRemoteBookmarkUseCase) {
    return new CheckBookmarkAvailabilityUseCase(bookmarkDao, getRemoteBookmarkUseCase);
  }
}

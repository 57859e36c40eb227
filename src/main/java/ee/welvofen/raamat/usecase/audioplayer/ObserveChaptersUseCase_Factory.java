/*
 * Supplies ObserveChaptersUseCase instances backed by the BookContentDao that the injected
 * provider returns at get time.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookContentDao;

import javax.inject.Provider;

public final class ObserveChaptersUseCase_Factory implements Factory<ObserveChaptersUseCase> {
  private final Provider<BookContentDao> bookContentDaoProvider;

  public ObserveChaptersUseCase_Factory(Provider<BookContentDao> bookContentDaoProvider) {
    this.bookContentDaoProvider = bookContentDaoProvider;
  }

  @Override
  public ObserveChaptersUseCase get() {
    // Nothing is cached here: each get yields a new use case around the provider's current result.
    return newInstance(bookContentDaoProvider.get());
  }

  public static ObserveChaptersUseCase_Factory create(
      javax.inject.Provider<BookContentDao> bookContentDaoProvider) {
    return new ObserveChaptersUseCase_Factory(bookContentDaoProvider);
  }

  /**
   * Direct construction path for a DAO that is already in hand.
   */
  public static ObserveChaptersUseCase newInstance(BookContentDao bookContentDao) {
    return new ObserveChaptersUseCase(bookContentDao);
  }
}

/*
 * Gives Dagger ObserveClassificationBooksUseCase instances backed by a BookDao. The constructor
 * and create() store the provider without resolving it. get() draws a DAO from it on each call,
 * and newInstance builds the use case from that DAO.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookDao;

import javax.inject.Provider;

public final class ObserveClassificationBooksUseCase_Factory implements Factory<ObserveClassificationBooksUseCase> {
  private final Provider<BookDao> bookDaoProvider;

  public ObserveClassificationBooksUseCase_Factory(Provider<BookDao> bookDaoProvider) {
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public ObserveClassificationBooksUseCase get() {
    return newInstance(bookDaoProvider.get());
  }

  public static ObserveClassificationBooksUseCase_Factory create(Provider<BookDao> bookDaoProvider) {
    return new ObserveClassificationBooksUseCase_Factory(bookDaoProvider);
  }

  public static ObserveClassificationBooksUseCase newInstance(BookDao bookDao) {
    return new ObserveClassificationBooksUseCase(bookDao);
  }
}

/*
 * Supplies ObserveAuthorsBooksUseCase to Dagger with a BookDao from the stored provider. get()
 * fetches the DAO on each call and passes construction to newInstance, which callers can also use
 * directly without any provider.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookDao;

import javax.inject.Provider;

public final class ObserveAuthorsBooksUseCase_Factory implements Factory<ObserveAuthorsBooksUseCase> {
  private final Provider<BookDao> bookDaoProvider;

  public ObserveAuthorsBooksUseCase_Factory(Provider<BookDao> bookDaoProvider) {
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public ObserveAuthorsBooksUseCase get() {
    return newInstance(bookDaoProvider.get());
  }

  public static ObserveAuthorsBooksUseCase_Factory create(Provider<BookDao> bookDaoProvider) {
    return new ObserveAuthorsBooksUseCase_Factory(bookDaoProvider);
  }

  public static ObserveAuthorsBooksUseCase newInstance(BookDao bookDao) {
    return new ObserveAuthorsBooksUseCase(bookDao);
  }
}

/*
 * Supplies ObserveBookAuthorsBooksUseCase to Dagger, built on a BookDao. Construction and create()
 * only keep the provider. The DAO is fetched each time get() runs and is passed to newInstance,
 * which calls the use case constructor.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookDao;

import javax.inject.Provider;

public final class ObserveBookAuthorsBooksUseCase_Factory implements Factory<ObserveBookAuthorsBooksUseCase> {
  private final Provider<BookDao> bookDaoProvider;

  public ObserveBookAuthorsBooksUseCase_Factory(Provider<BookDao> bookDaoProvider) {
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public ObserveBookAuthorsBooksUseCase get() {
    return newInstance(bookDaoProvider.get());
  }

  public static ObserveBookAuthorsBooksUseCase_Factory create(Provider<BookDao> bookDaoProvider) {
    return new ObserveBookAuthorsBooksUseCase_Factory(bookDaoProvider);
  }

  public static ObserveBookAuthorsBooksUseCase newInstance(BookDao bookDao) {
    return new ObserveBookAuthorsBooksUseCase(bookDao);
  }
}

/*
 * Lets Dagger build ObserveBookUseCase around a BookDao. The provider is stored at construction
 * and resolved on each get(), and the result goes to newInstance, which calls the constructor.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookDao;

import javax.inject.Provider;

public final class ObserveBookUseCase_Factory implements Factory<ObserveBookUseCase> {
  private final Provider<BookDao> bookDaoProvider;

  public ObserveBookUseCase_Factory(Provider<BookDao> bookDaoProvider) {
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public ObserveBookUseCase get() {
    return newInstance(bookDaoProvider.get());
  }

  public static ObserveBookUseCase_Factory create(Provider<BookDao> bookDaoProvider) {
    return new ObserveBookUseCase_Factory(bookDaoProvider);
  }

  public static ObserveBookUseCase newInstance(BookDao bookDao) {
    return new ObserveBookUseCase(bookDao);
  }
}

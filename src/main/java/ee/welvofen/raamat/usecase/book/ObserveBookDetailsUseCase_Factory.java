/*
 * Gives Dagger ObserveBookDetailsUseCase instances wired to a BookDao. The provider is held
 * unresolved until get(), which asks it for a DAO on every call and passes that DAO to newInstance
 * for construction.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookDao;

import javax.inject.Provider;

public final class ObserveBookDetailsUseCase_Factory implements Factory<ObserveBookDetailsUseCase> {
  private final Provider<BookDao> bookDaoProvider;

  public ObserveBookDetailsUseCase_Factory(Provider<BookDao> bookDaoProvider) {
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public ObserveBookDetailsUseCase get() {
    return newInstance(bookDaoProvider.get());
  }

  public static ObserveBookDetailsUseCase_Factory create(Provider<BookDao> bookDaoProvider) {
    return new ObserveBookDetailsUseCase_Factory(bookDaoProvider);
  }

  public static ObserveBookDetailsUseCase newInstance(BookDao bookDao) {
    return new ObserveBookDetailsUseCase(bookDao);
  }
}

/*
 * Creates ObserveCategoryBookIdsUseCase for Dagger using a BookDao. The stored provider is only
 * queried inside get(), once per call. The DAO it returns goes to newInstance, which builds the
 * use case.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookDao;

import javax.inject.Provider;

public final class ObserveCategoryBookIdsUseCase_Factory implements Factory<ObserveCategoryBookIdsUseCase> {
  private final Provider<BookDao> bookDaoProvider;

  public ObserveCategoryBookIdsUseCase_Factory(Provider<BookDao> bookDaoProvider) {
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public ObserveCategoryBookIdsUseCase get() {
    return newInstance(bookDaoProvider.get());
  }

  public static ObserveCategoryBookIdsUseCase_Factory create(Provider<BookDao> bookDaoProvider) {
    return new ObserveCategoryBookIdsUseCase_Factory(bookDaoProvider);
  }

  public static ObserveCategoryBookIdsUseCase newInstance(BookDao bookDao) {
    return new ObserveCategoryBookIdsUseCase(bookDao);
  }
}

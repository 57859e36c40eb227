/*
 * Supplies ObserveCategoryBooksUseCase to Dagger on top of a BookDao. get() pulls a DAO from the
 * provider on every call and passes it to newInstance, while create() offers a static way to build
 * the factory.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookDao;

import javax.inject.Provider;

public final class ObserveCategoryBooksUseCase_Factory implements Factory<ObserveCategoryBooksUseCase> {
  private final Provider<BookDao> bookDaoProvider;

  public ObserveCategoryBooksUseCase_Factory(Provider<BookDao> bookDaoProvider) {
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public ObserveCategoryBooksUseCase get() {
    return newInstance(bookDaoProvider.get());
  }

  public static ObserveCategoryBooksUseCase_Factory create(Provider<BookDao> bookDaoProvider) {
    return new ObserveCategoryBooksUseCase_Factory(bookDaoProvider);
  }

  public static ObserveCategoryBooksUseCase newInstance(BookDao bookDao) {
    return new ObserveCategoryBooksUseCase(bookDao);
  }
}

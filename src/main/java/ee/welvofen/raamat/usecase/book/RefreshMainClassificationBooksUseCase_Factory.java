/*
 * Builds RefreshMainClassificationBooksUseCase objects for Dagger. The two providers are stored at
 * construction, and each get() call pulls one BookDao and one RefreshClassificationBooksUseCase
 * from them and passes both to newInstance, which calls the constructor. A new use case is
 * therefore built on every get(), while whether its two collaborators are shared depends on what
 * the providers hand back.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.BookDao;

import javax.inject.Provider;

public final class RefreshMainClassificationBooksUseCase_Factory implements Factory<RefreshMainClassificationBooksUseCase> {
  private final Provider<BookDao> bookDaoProvider;

  private final Provider<RefreshClassificationBooksUseCase> refreshClassificationBooksUseCaseProvider;

  public RefreshMainClassificationBooksUseCase_Factory(Provider<BookDao> bookDaoProvider,
      Provider<RefreshClassificationBooksUseCase> refreshClassificationBooksUseCaseProvider) {
    this.bookDaoProvider = bookDaoProvider;
    this.refreshClassificationBooksUseCaseProvider = refreshClassificationBooksUseCaseProvider;
  }

  @Override
  public RefreshMainClassificationBooksUseCase get() {
    // Arguments are read from the providers in the constructor's parameter order, bookDao first,
    // and newInstance expects that same order.
    return newInstance(bookDaoProvider.get(), refreshClassificationBooksUseCaseProvider.get());
  }

  public static RefreshMainClassificationBooksUseCase_Factory create(Provider<BookDao> bookDaoProvider,
      Provider<RefreshClassificationBooksUseCase> refreshClassificationBooksUseCaseProvider) {
    return new RefreshMainClassificationBooksUseCase_Factory(bookDaoProvider, refreshClassificationBooksUseCaseProvider);
  }

  public static RefreshMainClassificationBooksUseCase newInstance(BookDao bookDao,
      RefreshClassificationBooksUseCase refreshClassificationBooksUseCase) {
    return new RefreshMainClassificationBooksUseCase(bookDao, refreshClassificationBooksUseCase);
  }
}

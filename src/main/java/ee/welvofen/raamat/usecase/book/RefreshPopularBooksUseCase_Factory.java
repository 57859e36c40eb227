/*
 * Supplies RefreshPopularBooksUseCase objects through Dagger's Factory interface, wrapping a
 * single provider of RefreshCategoryBooksUseCase. Both create() and the public constructor only
 * store that provider; get() resolves it and hands the result to newInstance, which constructs a
 * new use case on every call.
 */
package ee.welvofen.raamat.usecase.book;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshPopularBooksUseCase_Factory implements Factory<RefreshPopularBooksUseCase> {
  private final Provider<RefreshCategoryBooksUseCase> refreshCategoryBooksUseCaseProvider;

  public RefreshPopularBooksUseCase_Factory(
      Provider<RefreshCategoryBooksUseCase> refreshCategoryBooksUseCaseProvider) {
    this.refreshCategoryBooksUseCaseProvider = refreshCategoryBooksUseCaseProvider;
  }

  @Override
  public RefreshPopularBooksUseCase get() {
    // The dependency is resolved only here, at each get(), and not when the factory is created.
    return newInstance(refreshCategoryBooksUseCaseProvider.get());
  }

  public static RefreshPopularBooksUseCase_Factory create(
      Provider<RefreshCategoryBooksUseCase> refreshCategoryBooksUseCaseProvider) {
    return new RefreshPopularBooksUseCase_Factory(refreshCategoryBooksUseCaseProvider);
  }

  public static RefreshPopularBooksUseCase newInstance(
      RefreshCategoryBooksUseCase refreshCategoryBooksUseCase) {
    return new RefreshPopularBooksUseCase(refreshCategoryBooksUseCase);
  }
}

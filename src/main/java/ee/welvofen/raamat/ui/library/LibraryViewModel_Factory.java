/*
 * Builds LibraryViewModel instances from six use-case dependencies. Each arrives wrapped in a
 * Provider, stored by the constructor or create(). get() reads every Provider in
 * constructor-parameter order and passes the results to newInstance, which calls the
 * LibraryViewModel constructor. Nothing is read from the providers until get() runs.
 */
package ee.welvofen.raamat.ui.library;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.book.ObserveClassificationsUseCase;
import ee.welvofen.raamat.usecase.book.ObservePopularBooksUseCase;
import ee.welvofen.raamat.usecase.book.ObservePopularCategoryUseCase;
import ee.welvofen.raamat.usecase.book.RefreshCategoriesUseCase;
import ee.welvofen.raamat.usecase.book.RefreshClassificationsUseCase;
import ee.welvofen.raamat.usecase.book.RefreshPopularBooksUseCase;

import javax.inject.Provider;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  /**
   * One Provider per LibraryViewModel constructor parameter. None is read before get(), so a
   * provider whose dependency cannot be built fails only when a view model is requested.
   */
  private final Provider<ObservePopularCategoryUseCase> observePopularCategoryUseCaseProvider;

  private final Provider<ObservePopularBooksUseCase> observePopularBooksUseCaseProvider;

  private final Provider<RefreshPopularBooksUseCase> refreshPopularBooksUseCaseProvider;

  private final Provider<ObserveClassificationsUseCase> observeClassificationsUseCaseProvider;

  private final Provider<RefreshClassificationsUseCase> refreshClassificationsUseCaseProvider;

  private final Provider<RefreshCategoriesUseCase> refreshCategoriesUseCaseProvider;

  /**
   * Keeps the six providers as passed, without null checks. A null one throws NullPointerException
   * at the first get(), not here.
   */
  public LibraryViewModel_Factory(
      Provider<ObservePopularCategoryUseCase> observePopularCategoryUseCaseProvider,
      Provider<ObservePopularBooksUseCase> observePopularBooksUseCaseProvider,
      Provider<RefreshPopularBooksUseCase> refreshPopularBooksUseCaseProvider,
      Provider<ObserveClassificationsUseCase> observeClassificationsUseCaseProvider,
      Provider<RefreshClassificationsUseCase> refreshClassificationsUseCaseProvider,
      Provider<RefreshCategoriesUseCase> refreshCategoriesUseCaseProvider) {
    this.observePopularCategoryUseCaseProvider = observePopularCategoryUseCaseProvider;
    this.observePopularBooksUseCaseProvider = observePopularBooksUseCaseProvider;
    this.refreshPopularBooksUseCaseProvider = refreshPopularBooksUseCaseProvider;
    this.observeClassificationsUseCaseProvider = observeClassificationsUseCaseProvider;
    this.refreshClassificationsUseCaseProvider = refreshClassificationsUseCaseProvider;
    this.refreshCategoriesUseCaseProvider = refreshCategoriesUseCaseProvider;
  }

  /**
   * Returns a new LibraryViewModel on each call. The six provider reads happen left to right, so
   * an exception from one skips the later reads and no view model is returned. Whether the use
   * cases themselves are reused depends on how each provider is scoped.
   */
  @Override
  public LibraryViewModel get() {
    return newInstance(observePopularCategoryUseCaseProvider.get(), observePopularBooksUseCaseProvider.get(), refreshPopularBooksUseCaseProvider.get(), observeClassificationsUseCaseProvider.get(), refreshClassificationsUseCaseProvider.get(), refreshCategoriesUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor; each call yields a separate factory.
   */
  public static LibraryViewModel_Factory create(
      Provider<ObservePopularCategoryUseCase> observePopularCategoryUseCaseProvider,
      Provider<ObservePopularBooksUseCase> observePopularBooksUseCaseProvider,
      Provider<RefreshPopularBooksUseCase> refreshPopularBooksUseCaseProvider,
      Provider<ObserveClassificationsUseCase> observeClassificationsUseCaseProvider,
      Provider<RefreshClassificationsUseCase> refreshClassificationsUseCaseProvider,
      Provider<RefreshCategoriesUseCase> refreshCategoriesUseCaseProvider) {
    return new LibraryViewModel_Factory(observePopularCategoryUseCaseProvider, observePopularBooksUseCaseProvider, refreshPopularBooksUseCaseProvider, observeClassificationsUseCaseProvider, refreshClassificationsUseCaseProvider, refreshCategoriesUseCaseProvider);
  }

  /**
   * Direct construction without providers, for callers that already hold the six use cases. Values
   * keep their positions into the LibraryViewModel constructor. Since all six types differ,
   * passing them out of order does not compile.
   */
  public static LibraryViewModel newInstance(
      ObservePopularCategoryUseCase observePopularCategoryUseCase,
      ObservePopularBooksUseCase observePopularBooksUseCase,
      RefreshPopularBooksUseCase refreshPopularBooksUseCase,
      ObserveClassificationsUseCase observeClassificationsUseCase,
      RefreshClassificationsUseCase refreshClassificationsUseCase,
      RefreshCategoriesUseCase refreshCategoriesUseCase) {
    return new LibraryViewModel(observePopularCategoryUseCase, observePopularBooksUseCase, refreshPopularBooksUseCase, observeClassificationsUseCase, refreshClassificationsUseCase, refreshCategoriesUseCase);
  }
}

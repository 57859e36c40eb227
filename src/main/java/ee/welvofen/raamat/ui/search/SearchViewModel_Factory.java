/*
 * Builds SearchViewModel instances from five providers. The static create method only stores them.
 * Each get() call resolves every provider and hands the results to newInstance, which calls the
 * constructor. For book actions, the view model receives a BookActionsDelegate.Factory rather than
 * a ready delegate, so it builds delegates itself.
 */
package ee.welvofen.raamat.ui.search;

import dagger.internal.Factory;

import ee.welvofen.raamat.ui.book.actions.BookActionsDelegate;
import ee.welvofen.raamat.usecase.book.CreateSearchPagingSourceUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase;
import ee.welvofen.raamat.usecase.userbook.GetUserBookUseCase;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Yields the delegate's factory, not a delegate, so any arguments the delegate needs are
   * supplied later by the view model.
   */
  private final Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<CreateSearchPagingSourceUseCase> createSearchPagingSourceUseCaseProvider;

  private final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  private final Provider<GetUserBookUseCase> getUserBookUseCaseProvider;

  /**
   * The constructor stores the providers and resolves nothing. Resolution waits until get() is
   * called.
   */
  public SearchViewModel_Factory(
      Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<CreateSearchPagingSourceUseCase> createSearchPagingSourceUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<GetUserBookUseCase> getUserBookUseCaseProvider) {
    this.bookActionsDelegateFactoryProvider = bookActionsDelegateFactoryProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.createSearchPagingSourceUseCaseProvider = createSearchPagingSourceUseCaseProvider;
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
    this.getUserBookUseCaseProvider = getUserBookUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // The providers are resolved left to right in constructor parameter order, and each call
    // builds a new view model. If any provider throws, nothing is built.
    return newInstance(bookActionsDelegateFactoryProvider.get(), logFirebaseEventUseCaseProvider.get(), createSearchPagingSourceUseCaseProvider.get(), observeProfileUseCaseProvider.get(), getUserBookUseCaseProvider.get());
  }

  /**
   * Only wraps the given providers. It adds no caching or validation beyond the constructor.
   */
  public static SearchViewModel_Factory create(
      Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<CreateSearchPagingSourceUseCase> createSearchPagingSourceUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<GetUserBookUseCase> getUserBookUseCaseProvider) {
    return new SearchViewModel_Factory(bookActionsDelegateFactoryProvider, logFirebaseEventUseCaseProvider, createSearchPagingSourceUseCaseProvider, observeProfileUseCaseProvider, getUserBookUseCaseProvider);
  }

  /**
   * Passes the arguments straight to the constructor, so the parameter order here must stay in
   * step with SearchViewModel's constructor.
   */
  public static SearchViewModel newInstance(BookActionsDelegate.Factory bookActionsDelegateFactory,
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      CreateSearchPagingSourceUseCase createSearchPagingSourceUseCase,
      ObserveProfileUseCase observeProfileUseCase, GetUserBookUseCase getUserBookUseCase) {
    return new SearchViewModel(bookActionsDelegateFactory, logFirebaseEventUseCase, createSearchPagingSourceUseCase, observeProfileUseCase, getUserBookUseCase);
  }
}

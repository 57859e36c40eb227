/*
 * Builds BookListViewModel objects for Dagger from twenty providers, one for each constructor
 * dependency. The constructor and create() only store these providers and resolve nothing. Each
 * get() call asks every provider for a value, in a fixed order that matches the view model's
 * constructor, and passes the results to newInstance. newInstance then calls the BookListViewModel
 * constructor directly. newInstance can also be called on its own with objects already in hand,
 * which skips the providers entirely.
 */
package ee.welvofen.raamat.ui.book.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.ui.book.actions.BookActionsDelegate;
import ee.welvofen.raamat.usecase.book.ObserveAuthorsBooksUseCase;
import ee.welvofen.raamat.usecase.book.ObserveBookListViewTypeUseCase;
import ee.welvofen.raamat.usecase.book.ObserveCategoryBooksUseCase;
import ee.welvofen.raamat.usecase.book.ObserveCategoryUseCase;
import ee.welvofen.raamat.usecase.book.ObserveClassificationBooksUseCase;
import ee.welvofen.raamat.usecase.book.ObserveClassificationUseCase;
import ee.welvofen.raamat.usecase.book.RefreshAuthorsBooksUseCase;
import ee.welvofen.raamat.usecase.book.RefreshCategoryBooksUseCase;
import ee.welvofen.raamat.usecase.book.RefreshClassificationBooksUseCase;
import ee.welvofen.raamat.usecase.book.SetBookListViewTypeUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase;
import ee.welvofen.raamat.usecase.userbook.GetUserBookUseCase;
import ee.welvofen.raamat.usecase.userbook.ObserveCompletedBooksUseCase;
import ee.welvofen.raamat.usecase.userbook.ObserveCurrentUserCompletedBooksUseCase;
import ee.welvofen.raamat.usecase.userbook.ObserveCurrentUserFavoriteBooksUseCase;
import ee.welvofen.raamat.usecase.userbook.ObserveFavoriteBooksUseCase;
import ee.welvofen.raamat.usecase.userbook.ObserveOpenBooksUseCase;

import javax.inject.Provider;

/**
 * As a Factory, which Dagger treats as a Provider, this class can be handed to anything that
 * expects Provider<BookListViewModel>. It keeps no built view model, so each get() returns a new
 * instance.
 */
public final class BookListViewModel_Factory implements Factory<BookListViewModel> {
  /**
   * Holds the provider rather than the delegate factory itself, so the delegate factory is fetched
   * only when a view model is actually built. It is the first argument in get() and newInstance.
   */
  private final Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider;

  /**
   * Asked again on every get(), so each view model gets whatever handle this provider returns at
   * that moment rather than one captured when the factory was made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The fields from here through observeOpenBooksUseCaseProvider each back one book-observing use
   * case. Their order matches the argument order in get(), create() and newInstance, and those
   * three lists must be kept aligned when a dependency is added or removed.
   */
  private final Provider<ObserveClassificationBooksUseCase> observeClassificationBooksUseCaseProvider;

  private final Provider<ObserveCategoryBooksUseCase> observeCategoryBooksUseCaseProvider;

  private final Provider<ObserveAuthorsBooksUseCase> observeAuthorsBooksUseCaseProvider;

  private final Provider<ObserveFavoriteBooksUseCase> observeFavoriteBooksUseCaseProvider;

  private final Provider<ObserveCompletedBooksUseCase> observeCompletedBooksUseCaseProvider;

  private final Provider<ObserveCurrentUserFavoriteBooksUseCase> observeCurrentUserFavoriteBooksUseCaseProvider;

  private final Provider<ObserveCurrentUserCompletedBooksUseCase> observeCurrentUserCompletedBooksUseCaseProvider;

  private final Provider<ObserveOpenBooksUseCase> observeOpenBooksUseCaseProvider;

  /**
   * Supplies the Firebase event-logging use case, resolved at build time like every other
   * dependency here.
   */
  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveClassificationUseCase> observeClassificationUseCaseProvider;

  private final Provider<ObserveCategoryUseCase> observeCategoryUseCaseProvider;

  /**
   * The three refresh providers are stored and resolved apart from the observe providers above, so
   * each view model gets its own refresh use case objects from whatever scope those providers use.
   */
  private final Provider<RefreshClassificationBooksUseCase> refreshClassificationBooksUseCaseProvider;

  private final Provider<RefreshCategoryBooksUseCase> refreshCategoryBooksUseCaseProvider;

  private final Provider<RefreshAuthorsBooksUseCase> refreshAuthorsBooksUseCaseProvider;

  private final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  private final Provider<GetUserBookUseCase> getUserBookUseCaseProvider;

  /**
   * The set and observe view-type use cases are injected as two separate dependencies, and both
   * are resolved on every get().
   */
  private final Provider<SetBookListViewTypeUseCase> setBookListViewTypeUseCaseProvider;

  private final Provider<ObserveBookListViewTypeUseCase> observeBookListViewTypeUseCaseProvider;

  /**
   * Only assigns fields and never calls a provider, so building the factory has no side effects on
   * the dependencies. A null provider is not rejected here; it would only fail, with a
   * NullPointerException, when get() tries to call it.
   */
  public BookListViewModel_Factory(
      Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveClassificationBooksUseCase> observeClassificationBooksUseCaseProvider,
      Provider<ObserveCategoryBooksUseCase> observeCategoryBooksUseCaseProvider,
      Provider<ObserveAuthorsBooksUseCase> observeAuthorsBooksUseCaseProvider,
      Provider<ObserveFavoriteBooksUseCase> observeFavoriteBooksUseCaseProvider,
      Provider<ObserveCompletedBooksUseCase> observeCompletedBooksUseCaseProvider,
      Provider<ObserveCurrentUserFavoriteBooksUseCase> observeCurrentUserFavoriteBooksUseCaseProvider,
      Provider<ObserveCurrentUserCompletedBooksUseCase> observeCurrentUserCompletedBooksUseCaseProvider,
      Provider<ObserveOpenBooksUseCase> observeOpenBooksUseCaseProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveClassificationUseCase> observeClassificationUseCaseProvider,
      Provider<ObserveCategoryUseCase> observeCategoryUseCaseProvider,
      Provider<RefreshClassificationBooksUseCase> refreshClassificationBooksUseCaseProvider,
      Provider<RefreshCategoryBooksUseCase> refreshCategoryBooksUseCaseProvider,
      Provider<RefreshAuthorsBooksUseCase> refreshAuthorsBooksUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<GetUserBookUseCase> getUserBookUseCaseProvider,
      Provider<SetBookListViewTypeUseCase> setBookListViewTypeUseCaseProvider,
      Provider<ObserveBookListViewTypeUseCase> observeBookListViewTypeUseCaseProvider) {
    this.bookActionsDelegateFactoryProvider = bookActionsDelegateFactoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeClassificationBooksUseCaseProvider = observeClassificationBooksUseCaseProvider;
    this.observeCategoryBooksUseCaseProvider = observeCategoryBooksUseCaseProvider;
    this.observeAuthorsBooksUseCaseProvider = observeAuthorsBooksUseCaseProvider;
    this.observeFavoriteBooksUseCaseProvider = observeFavoriteBooksUseCaseProvider;
    this.observeCompletedBooksUseCaseProvider = observeCompletedBooksUseCaseProvider;
    this.observeCurrentUserFavoriteBooksUseCaseProvider = observeCurrentUserFavoriteBooksUseCaseProvider;
    this.observeCurrentUserCompletedBooksUseCaseProvider = observeCurrentUserCompletedBooksUseCaseProvider;
    this.observeOpenBooksUseCaseProvider = observeOpenBooksUseCaseProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeClassificationUseCaseProvider = observeClassificationUseCaseProvider;
    this.observeCategoryUseCaseProvider = observeCategoryUseCaseProvider;
    this.refreshClassificationBooksUseCaseProvider = refreshClassificationBooksUseCaseProvider;
    this.refreshCategoryBooksUseCaseProvider = refreshCategoryBooksUseCaseProvider;
    this.refreshAuthorsBooksUseCaseProvider = refreshAuthorsBooksUseCaseProvider;
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
    this.getUserBookUseCaseProvider = getUserBookUseCaseProvider;
    this.setBookListViewTypeUseCaseProvider = setBookListViewTypeUseCaseProvider;
    this.observeBookListViewTypeUseCaseProvider = observeBookListViewTypeUseCaseProvider;
  }

  /**
   * Overrides the Provider contract that Dagger calls whenever a BookListViewModel is requested
   * from the graph.
   */
  @Override
  public BookListViewModel get() {
    // Java evaluates the arguments left to right, so the providers run in declaration order. If
    // one of them throws, the providers before it have already been called and no view model is
    // returned. For example, two calls to get() give two distinct BookListViewModel objects even
    // when every provider returns the same singleton use cases.
    return newInstance(bookActionsDelegateFactoryProvider.get(), savedStateHandleProvider.get(), observeClassificationBooksUseCaseProvider.get(), observeCategoryBooksUseCaseProvider.get(), observeAuthorsBooksUseCaseProvider.get(), observeFavoriteBooksUseCaseProvider.get(), observeCompletedBooksUseCaseProvider.get(), observeCurrentUserFavoriteBooksUseCaseProvider.get(), observeCurrentUserCompletedBooksUseCaseProvider.get(), observeOpenBooksUseCaseProvider.get(), logFirebaseEventUseCaseProvider.get(), observeClassificationUseCaseProvider.get(), observeCategoryUseCaseProvider.get(), refreshClassificationBooksUseCaseProvider.get(), refreshCategoryBooksUseCaseProvider.get(), refreshAuthorsBooksUseCaseProvider.get(), observeProfileUseCaseProvider.get(), getUserBookUseCaseProvider.get(), setBookListViewTypeUseCaseProvider.get(), observeBookListViewTypeUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the constructor with no caching or checks. create(a, b, ...)
   * behaves exactly like new BookListViewModel_Factory(a, b, ...), and each call gives a separate
   * factory.
   */
  public static BookListViewModel_Factory create(
      Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveClassificationBooksUseCase> observeClassificationBooksUseCaseProvider,
      Provider<ObserveCategoryBooksUseCase> observeCategoryBooksUseCaseProvider,
      Provider<ObserveAuthorsBooksUseCase> observeAuthorsBooksUseCaseProvider,
      Provider<ObserveFavoriteBooksUseCase> observeFavoriteBooksUseCaseProvider,
      Provider<ObserveCompletedBooksUseCase> observeCompletedBooksUseCaseProvider,
      Provider<ObserveCurrentUserFavoriteBooksUseCase> observeCurrentUserFavoriteBooksUseCaseProvider,
      Provider<ObserveCurrentUserCompletedBooksUseCase> observeCurrentUserCompletedBooksUseCaseProvider,
      Provider<ObserveOpenBooksUseCase> observeOpenBooksUseCaseProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveClassificationUseCase> observeClassificationUseCaseProvider,
      Provider<ObserveCategoryUseCase> observeCategoryUseCaseProvider,
      Provider<RefreshClassificationBooksUseCase> refreshClassificationBooksUseCaseProvider,
      Provider<RefreshCategoryBooksUseCase> refreshCategoryBooksUseCaseProvider,
      Provider<RefreshAuthorsBooksUseCase> refreshAuthorsBooksUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<GetUserBookUseCase> getUserBookUseCaseProvider,
      Provider<SetBookListViewTypeUseCase> setBookListViewTypeUseCaseProvider,
      Provider<ObserveBookListViewTypeUseCase> observeBookListViewTypeUseCaseProvider) {
    // Passes the providers through in the same positional order that the constructor's parameters
    // expect.
    return new BookListViewModel_Factory(bookActionsDelegateFactoryProvider, savedStateHandleProvider, observeClassificationBooksUseCaseProvider, observeCategoryBooksUseCaseProvider, observeAuthorsBooksUseCaseProvider, observeFavoriteBooksUseCaseProvider, observeCompletedBooksUseCaseProvider, observeCurrentUserFavoriteBooksUseCaseProvider, observeCurrentUserCompletedBooksUseCaseProvider, observeOpenBooksUseCaseProvider, logFirebaseEventUseCaseProvider, observeClassificationUseCaseProvider, observeCategoryUseCaseProvider, refreshClassificationBooksUseCaseProvider, refreshCategoryBooksUseCaseProvider, refreshAuthorsBooksUseCaseProvider, observeProfileUseCaseProvider, getUserBookUseCaseProvider, setBookListViewTypeUseCaseProvider, observeBookListViewTypeUseCaseProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, so tests or other wiring
   * can skip the providers. Every parameter has a distinct type, so swapping two arguments in this
   * call or in get() fails at compile time rather than quietly wiring the wrong use case.
   */
  public static BookListViewModel newInstance(BookActionsDelegate.Factory bookActionsDelegateFactory,
      SavedStateHandle savedStateHandle,
      ObserveClassificationBooksUseCase observeClassificationBooksUseCase,
      ObserveCategoryBooksUseCase observeCategoryBooksUseCase,
      ObserveAuthorsBooksUseCase observeAuthorsBooksUseCase,
      ObserveFavoriteBooksUseCase observeFavoriteBooksUseCase,
      ObserveCompletedBooksUseCase observeCompletedBooksUseCase,
      ObserveCurrentUserFavoriteBooksUseCase observeCurrentUserFavoriteBooksUseCase,
      ObserveCurrentUserCompletedBooksUseCase observeCurrentUserCompletedBooksUseCase,
      ObserveOpenBooksUseCase observeOpenBooksUseCase,
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      ObserveClassificationUseCase observeClassificationUseCase,
      ObserveCategoryUseCase observeCategoryUseCase,
      RefreshClassificationBooksUseCase refreshClassificationBooksUseCase,
      RefreshCategoryBooksUseCase refreshCategoryBooksUseCase,
      RefreshAuthorsBooksUseCase refreshAuthorsBooksUseCase,
      ObserveProfileUseCase observeProfileUseCase, GetUserBookUseCase getUserBookUseCase,
      SetBookListViewTypeUseCase setBookListViewTypeUseCase,
      ObserveBookListViewTypeUseCase observeBookListViewTypeUseCase) {
    // Calls the view model's constructor directly with no extra logic, so any checks or setup
    // happen inside BookListViewModel itself.
    return new BookListViewModel(bookActionsDelegateFactory, savedStateHandle, observeClassificationBooksUseCase, observeCategoryBooksUseCase, observeAuthorsBooksUseCase, observeFavoriteBooksUseCase, observeCompletedBooksUseCase, observeCurrentUserFavoriteBooksUseCase, observeCurrentUserCompletedBooksUseCase, observeOpenBooksUseCase, logFirebaseEventUseCase, observeClassificationUseCase, observeCategoryUseCase, refreshClassificationBooksUseCase, refreshCategoryBooksUseCase, refreshAuthorsBooksUseCase, observeProfileUseCase, getUserBookUseCase, setBookListViewTypeUseCase, observeBookListViewTypeUseCase);
  }
}

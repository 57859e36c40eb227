/*
 * Builds BookDetailsViewModel instances for the dependency-injection graph and holds one
 * javax.inject Provider for each of the twenty-seven constructor dependencies. The constructor and
 * create only store those providers and resolve nothing. Each call to get() asks every provider
 * for its current value and hands the results, in a fixed order, to newInstance, which calls the
 * view model's constructor. The providers are the only state; they are set once and never changed,
 * so one factory can serve any number of get() calls. Adding or removing a view model dependency
 * means changing the fields, both parameter lists, both forwarding calls and get() together.
 */
package ee.welvofen.raamat.ui.book.details;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.ui.book.actions.BookActionsDelegate;
import ee.welvofen.raamat.usecase.book.AddBookToBookshelfUseCase;
import ee.welvofen.raamat.usecase.book.DownloadBookUseCase;
import ee.welvofen.raamat.usecase.book.DownloadPreviewUseCase;
import ee.welvofen.raamat.usecase.book.ObserveBookAuthorsBooksUseCase;
import ee.welvofen.raamat.usecase.book.ObserveBookDetailsUseCase;
import ee.welvofen.raamat.usecase.book.ObserveMainClassificationBooksUseCase;
import ee.welvofen.raamat.usecase.book.ObservePopularBooksUseCase;
import ee.welvofen.raamat.usecase.book.ObservePopularCategoryUseCase;
import ee.welvofen.raamat.usecase.book.ObserveRecentReadersUseCase;
import ee.welvofen.raamat.usecase.book.RefreshBookUseCase;
import ee.welvofen.raamat.usecase.book.RefreshCategoriesUseCase;
import ee.welvofen.raamat.usecase.book.RefreshMainClassificationBooksUseCase;
import ee.welvofen.raamat.usecase.book.RefreshPopularBooksUseCase;
import ee.welvofen.raamat.usecase.book.audiobook.DeleteAudiobookUseCase;
import ee.welvofen.raamat.usecase.book.audiobook.DownloadAudiobookUseCase;
import ee.welvofen.raamat.usecase.connectivity.IsMobileConnectionUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.reader.PrepareForNavigateToReaderUseCase;
import ee.welvofen.raamat.usecase.reader.StopMediaServiceUseCase;
import ee.welvofen.raamat.usecase.review.ObserveBookTopReviewsUseCase;
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase;
import ee.welvofen.raamat.usecase.userbook.AddToOpenUseCase;
import ee.welvofen.raamat.usecase.userbook.IsBookInBookshelfUseCase;
import ee.welvofen.raamat.usecase.userbook.ObserveUserBookUseCase;
import ee.welvofen.raamat.usecase.userbook.UpdateDownloadingBookIsbnUseCase;

import javax.inject.Provider;

/**
 * Dagger's Factory is itself a Provider, so anything that expects a Provider of the view model can
 * hold this object and call get() whenever it needs a new instance.
 */
public final class BookDetailsViewModel_Factory implements Factory<BookDetailsViewModel> {
  /**
   * Each dependency is kept as a Provider rather than as a value. Constructing this factory
   * therefore builds no use case; resolution waits until get() and is repeated on every call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This holds a provider of the delegate's Factory type, not of the delegate itself, so what the
   * view model receives is that factory object; this class never creates a delegate.
   */
  private final Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider;

  private final Provider<ObserveUserBookUseCase> observeUserBookUseCaseProvider;

  private final Provider<ObserveMainClassificationBooksUseCase> observeMainClassificationBooksUseCaseProvider;

  private final Provider<ObservePopularBooksUseCase> observePopularBooksUseCaseProvider;

  /**
   * Refresh providers are resolved in get() like the others. This class only passes the resulting
   * objects on and never calls a method on them, so no refresh is triggered here.
   */
  private final Provider<RefreshBookUseCase> refreshBookUseCaseProvider;

  private final Provider<RefreshMainClassificationBooksUseCase> refreshMainClassificationBooksUseCaseProvider;

  private final Provider<RefreshPopularBooksUseCase> refreshPopularBooksUseCaseProvider;

  /**
   * The same holds for the download and delete providers: resolving them in get() starts no
   * download or deletion, because the resolved objects are only handed to the constructor.
   */
  private final Provider<DownloadPreviewUseCase> downloadPreviewUseCaseProvider;

  private final Provider<DownloadBookUseCase> downloadBookUseCaseProvider;

  private final Provider<ObserveBookAuthorsBooksUseCase> observeBookAuthorsBooksUseCaseProvider;

  private final Provider<ObservePopularCategoryUseCase> observePopularCategoryUseCaseProvider;

  private final Provider<RefreshCategoriesUseCase> refreshCategoriesUseCaseProvider;

  private final Provider<ObserveBookTopReviewsUseCase> observeBookTopReviewsUseCaseProvider;

  private final Provider<ObserveRecentReadersUseCase> observeRecentReadersUseCaseProvider;

  private final Provider<DownloadAudiobookUseCase> downloadAudiobookUseCaseProvider;

  private final Provider<AddBookToBookshelfUseCase> addBookToBookshelfUseCaseProvider;

  private final Provider<IsMobileConnectionUseCase> isMobileConnectionUseCaseProvider;

  private final Provider<DeleteAudiobookUseCase> deleteAudiobookUseCaseProvider;

  private final Provider<PrepareForNavigateToReaderUseCase> prepareForNavigateToReaderUseCaseProvider;

  private final Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider;

  private final Provider<AddToOpenUseCase> addToOpenUseCaseProvider;

  private final Provider<UpdateDownloadingBookIsbnUseCase> updateDownloadingBookIsbnUseCaseProvider;

  private final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  /**
   * This is the last of the twenty-seven providers. Field declaration order has no effect; only
   * the argument order in get(), create and newInstance matters.
   */
  private final Provider<IsBookInBookshelfUseCase> isBookInBookshelfUseCaseProvider;

  /**
   * Stores the providers exactly as given, with no null check and without calling any of them. A
   * null provider is noticed only in get(), as a NullPointerException when its get() is invoked.
   */
  public BookDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider,
      Provider<ObserveUserBookUseCase> observeUserBookUseCaseProvider,
      Provider<ObserveMainClassificationBooksUseCase> observeMainClassificationBooksUseCaseProvider,
      Provider<ObservePopularBooksUseCase> observePopularBooksUseCaseProvider,
      Provider<RefreshBookUseCase> refreshBookUseCaseProvider,
      Provider<RefreshMainClassificationBooksUseCase> refreshMainClassificationBooksUseCaseProvider,
      Provider<RefreshPopularBooksUseCase> refreshPopularBooksUseCaseProvider,
      Provider<DownloadPreviewUseCase> downloadPreviewUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<ObserveBookAuthorsBooksUseCase> observeBookAuthorsBooksUseCaseProvider,
      Provider<ObservePopularCategoryUseCase> observePopularCategoryUseCaseProvider,
      Provider<RefreshCategoriesUseCase> refreshCategoriesUseCaseProvider,
      Provider<ObserveBookTopReviewsUseCase> observeBookTopReviewsUseCaseProvider,
      Provider<ObserveRecentReadersUseCase> observeRecentReadersUseCaseProvider,
      Provider<DownloadAudiobookUseCase> downloadAudiobookUseCaseProvider,
      Provider<AddBookToBookshelfUseCase> addBookToBookshelfUseCaseProvider,
      Provider<IsMobileConnectionUseCase> isMobileConnectionUseCaseProvider,
      Provider<DeleteAudiobookUseCase> deleteAudiobookUseCaseProvider,
      Provider<PrepareForNavigateToReaderUseCase> prepareForNavigateToReaderUseCaseProvider,
      Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider,
      Provider<AddToOpenUseCase> addToOpenUseCaseProvider,
      Provider<UpdateDownloadingBookIsbnUseCase> updateDownloadingBookIsbnUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<IsBookInBookshelfUseCase> isBookInBookshelfUseCaseProvider) {
    // Every field is final, so each must be assigned exactly once here. Leaving out the assignment
    // for a newly added field is a compile error, not a silent null.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.bookActionsDelegateFactoryProvider = bookActionsDelegateFactoryProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeBookDetailsUseCaseProvider = observeBookDetailsUseCaseProvider;
    this.observeUserBookUseCaseProvider = observeUserBookUseCaseProvider;
    this.observeMainClassificationBooksUseCaseProvider = observeMainClassificationBooksUseCaseProvider;
    this.observePopularBooksUseCaseProvider = observePopularBooksUseCaseProvider;
    this.refreshBookUseCaseProvider = refreshBookUseCaseProvider;
    this.refreshMainClassificationBooksUseCaseProvider = refreshMainClassificationBooksUseCaseProvider;
    this.refreshPopularBooksUseCaseProvider = refreshPopularBooksUseCaseProvider;
    this.downloadPreviewUseCaseProvider = downloadPreviewUseCaseProvider;
    this.downloadBookUseCaseProvider = downloadBookUseCaseProvider;
    this.observeBookAuthorsBooksUseCaseProvider = observeBookAuthorsBooksUseCaseProvider;
    this.observePopularCategoryUseCaseProvider = observePopularCategoryUseCaseProvider;
    this.refreshCategoriesUseCaseProvider = refreshCategoriesUseCaseProvider;
    this.observeBookTopReviewsUseCaseProvider = observeBookTopReviewsUseCaseProvider;
    this.observeRecentReadersUseCaseProvider = observeRecentReadersUseCaseProvider;
    this.downloadAudiobookUseCaseProvider = downloadAudiobookUseCaseProvider;
    this.addBookToBookshelfUseCaseProvider = addBookToBookshelfUseCaseProvider;
    this.isMobileConnectionUseCaseProvider = isMobileConnectionUseCaseProvider;
    this.deleteAudiobookUseCaseProvider = deleteAudiobookUseCaseProvider;
    this.prepareForNavigateToReaderUseCaseProvider = prepareForNavigateToReaderUseCaseProvider;
    this.stopMediaServiceUseCaseProvider = stopMediaServiceUseCaseProvider;
    this.addToOpenUseCaseProvider = addToOpenUseCaseProvider;
    this.updateDownloadingBookIsbnUseCaseProvider = updateDownloadingBookIsbnUseCaseProvider;
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
    this.isBookInBookshelfUseCaseProvider = isBookInBookshelfUseCaseProvider;
  }

  /**
   * Keeps no cache. Because newInstance always uses new, two calls return two distinct
   * BookDetailsViewModel objects.
   */
  @Override
  public BookDetailsViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order,
    // starting with the SavedStateHandle. If any provider throws, the later ones are never asked
    // and no view model is created. Whether repeated calls give the view model the same use case
    // object or a fresh one depends on how each binding is scoped, which this class does not
    // decide. For example, with an unscoped binding, two get() calls would each receive their own
    // use case instance.
    return newInstance(savedStateHandleProvider.get(), bookActionsDelegateFactoryProvider.get(), logFirebaseEventUseCaseProvider.get(), observeBookDetailsUseCaseProvider.get(), observeUserBookUseCaseProvider.get(), observeMainClassificationBooksUseCaseProvider.get(), observePopularBooksUseCaseProvider.get(), refreshBookUseCaseProvider.get(), refreshMainClassificationBooksUseCaseProvider.get(), refreshPopularBooksUseCaseProvider.get(), downloadPreviewUseCaseProvider.get(), downloadBookUseCaseProvider.get(), observeBookAuthorsBooksUseCaseProvider.get(), observePopularCategoryUseCaseProvider.get(), refreshCategoriesUseCaseProvider.get(), observeBookTopReviewsUseCaseProvider.get(), observeRecentReadersUseCaseProvider.get(), downloadAudiobookUseCaseProvider.get(), addBookToBookshelfUseCaseProvider.get(), isMobileConnectionUseCaseProvider.get(), deleteAudiobookUseCaseProvider.get(), prepareForNavigateToReaderUseCaseProvider.get(), stopMediaServiceUseCaseProvider.get(), addToOpenUseCaseProvider.get(), updateDownloadingBookIsbnUseCaseProvider.get(), observeProfileUseCaseProvider.get(), isBookInBookshelfUseCaseProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor. Each call returns a new
   * factory, unlike the key factory in this package, which hands out one shared instance.
   */
  public static BookDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider,
      Provider<ObserveUserBookUseCase> observeUserBookUseCaseProvider,
      Provider<ObserveMainClassificationBooksUseCase> observeMainClassificationBooksUseCaseProvider,
      Provider<ObservePopularBooksUseCase> observePopularBooksUseCaseProvider,
      Provider<RefreshBookUseCase> refreshBookUseCaseProvider,
      Provider<RefreshMainClassificationBooksUseCase> refreshMainClassificationBooksUseCaseProvider,
      Provider<RefreshPopularBooksUseCase> refreshPopularBooksUseCaseProvider,
      Provider<DownloadPreviewUseCase> downloadPreviewUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<ObserveBookAuthorsBooksUseCase> observeBookAuthorsBooksUseCaseProvider,
      Provider<ObservePopularCategoryUseCase> observePopularCategoryUseCaseProvider,
      Provider<RefreshCategoriesUseCase> refreshCategoriesUseCaseProvider,
      Provider<ObserveBookTopReviewsUseCase> observeBookTopReviewsUseCaseProvider,
      Provider<ObserveRecentReadersUseCase> observeRecentReadersUseCaseProvider,
      Provider<DownloadAudiobookUseCase> downloadAudiobookUseCaseProvider,
      Provider<AddBookToBookshelfUseCase> addBookToBookshelfUseCaseProvider,
      Provider<IsMobileConnectionUseCase> isMobileConnectionUseCaseProvider,
      Provider<DeleteAudiobookUseCase> deleteAudiobookUseCaseProvider,
      Provider<PrepareForNavigateToReaderUseCase> prepareForNavigateToReaderUseCaseProvider,
      Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider,
      Provider<AddToOpenUseCase> addToOpenUseCaseProvider,
      Provider<UpdateDownloadingBookIsbnUseCase> updateDownloadingBookIsbnUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<IsBookInBookshelfUseCase> isBookInBookshelfUseCaseProvider) {
    // Forwards the providers unchanged and calls none of them, so creating a factory costs only
    // the copying of twenty-seven references.
    return new BookDetailsViewModel_Factory(savedStateHandleProvider, bookActionsDelegateFactoryProvider, logFirebaseEventUseCaseProvider, observeBookDetailsUseCaseProvider, observeUserBookUseCaseProvider, observeMainClassificationBooksUseCaseProvider, observePopularBooksUseCaseProvider, refreshBookUseCaseProvider, refreshMainClassificationBooksUseCaseProvider, refreshPopularBooksUseCaseProvider, downloadPreviewUseCaseProvider, downloadBookUseCaseProvider, observeBookAuthorsBooksUseCaseProvider, observePopularCategoryUseCaseProvider, refreshCategoriesUseCaseProvider, observeBookTopReviewsUseCaseProvider, observeRecentReadersUseCaseProvider, downloadAudiobookUseCaseProvider, addBookToBookshelfUseCaseProvider, isMobileConnectionUseCaseProvider, deleteAudiobookUseCaseProvider, prepareForNavigateToReaderUseCaseProvider, stopMediaServiceUseCaseProvider, addToOpenUseCaseProvider, updateDownloadingBookIsbnUseCaseProvider, observeProfileUseCaseProvider, isBookInBookshelfUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved values with no Provider involved, so a caller that
   * already holds every dependency can construct one directly. get() is exactly this call, fed by
   * the providers.
   */
  public static BookDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      BookActionsDelegate.Factory bookActionsDelegateFactory,
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      ObserveBookDetailsUseCase observeBookDetailsUseCase,
      ObserveUserBookUseCase observeUserBookUseCase,
      ObserveMainClassificationBooksUseCase observeMainClassificationBooksUseCase,
      ObservePopularBooksUseCase observePopularBooksUseCase,
      RefreshBookUseCase refreshBookUseCase,
      RefreshMainClassificationBooksUseCase refreshMainClassificationBooksUseCase,
      RefreshPopularBooksUseCase refreshPopularBooksUseCase,
      DownloadPreviewUseCase downloadPreviewUseCase, DownloadBookUseCase downloadBookUseCase,
      ObserveBookAuthorsBooksUseCase observeBookAuthorsBooksUseCase,
      ObservePopularCategoryUseCase observePopularCategoryUseCase,
      RefreshCategoriesUseCase refreshCategoriesUseCase,
      ObserveBookTopReviewsUseCase observeBookTopReviewsUseCase,
      ObserveRecentReadersUseCase observeRecentReadersUseCase,
      DownloadAudiobookUseCase downloadAudiobookUseCase,
      AddBookToBookshelfUseCase addBookToBookshelfUseCase,
      IsMobileConnectionUseCase isMobileConnectionUseCase,
      DeleteAudiobookUseCase deleteAudiobookUseCase,
      PrepareForNavigateToReaderUseCase prepareForNavigateToReaderUseCase,
      StopMediaServiceUseCase stopMediaServiceUseCase, AddToOpenUseCase addToOpenUseCase,
      UpdateDownloadingBookIsbnUseCase updateDownloadingBookIsbnUseCase,
      ObserveProfileUseCase observeProfileUseCase, IsBookInBookshelfUseCase isBookInBookshelfUseCase) {
    // Arguments follow the exact order of BookDetailsViewModel's constructor parameters. When that
    // constructor changes, this call, the parameters above and the call in get() must change with
    // it.
    return new BookDetailsViewModel(savedStateHandle, bookActionsDelegateFactory, logFirebaseEventUseCase, observeBookDetailsUseCase, observeUserBookUseCase, observeMainClassificationBooksUseCase, observePopularBooksUseCase, refreshBookUseCase, refreshMainClassificationBooksUseCase, refreshPopularBooksUseCase, downloadPreviewUseCase, downloadBookUseCase, observeBookAuthorsBooksUseCase, observePopularCategoryUseCase, refreshCategoriesUseCase, observeBookTopReviewsUseCase, observeRecentReadersUseCase, downloadAudiobookUseCase, addBookToBookshelfUseCase, isMobileConnectionUseCase, deleteAudiobookUseCase, prepareForNavigateToReaderUseCase, stopMediaServiceUseCase, addToOpenUseCase, updateDownloadingBookIsbnUseCase, observeProfileUseCase, isBookInBookshelfUseCase);
  }
}

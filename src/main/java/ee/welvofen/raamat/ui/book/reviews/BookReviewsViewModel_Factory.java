/*
 * Builds BookReviewsViewModel instances for Dagger from five providers: a SavedStateHandle, a
 * review-list observer, an event logger, a book observer and a review refresher. The constructor
 * or create stores the providers, and each get call resolves all five before passing them to
 * newInstance. The logger is the second argument in the single-review factory but the third here,
 * so each newInstance must follow its own view model's constructor.
 */
package ee.welvofen.raamat.ui.book.reviews;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.book.ObserveBookUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.review.ObserveBookReviewsUseCase;
import ee.welvofen.raamat.usecase.review.RefreshReviewsUseCase;

import javax.inject.Provider;

public final class BookReviewsViewModel_Factory implements Factory<BookReviewsViewModel> {
  /**
   * Nothing is resolved when the factory is built; each get call pulls the values from these
   * providers.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveBookReviewsUseCase> observeBookReviewsUseCaseProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveBookUseCase> observeBookUseCaseProvider;

  private final Provider<RefreshReviewsUseCase> refreshReviewsUseCaseProvider;

  public BookReviewsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveBookReviewsUseCase> observeBookReviewsUseCaseProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveBookUseCase> observeBookUseCaseProvider,
      Provider<RefreshReviewsUseCase> refreshReviewsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeBookReviewsUseCaseProvider = observeBookReviewsUseCaseProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeBookUseCaseProvider = observeBookUseCaseProvider;
    this.refreshReviewsUseCaseProvider = refreshReviewsUseCaseProvider;
  }

  /**
   * Resolves the providers in field order and delegates to newInstance; an exception from any
   * provider stops construction.
   */
  @Override
  public BookReviewsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), observeBookReviewsUseCaseProvider.get(), logFirebaseEventUseCaseProvider.get(), observeBookUseCaseProvider.get(), refreshReviewsUseCaseProvider.get());
  }

  /**
   * Works the same as calling the constructor, with no null checks; a missing provider fails only
   * when get runs.
   */
  public static BookReviewsViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveBookReviewsUseCase> observeBookReviewsUseCaseProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveBookUseCase> observeBookUseCaseProvider,
      Provider<RefreshReviewsUseCase> refreshReviewsUseCaseProvider) {
    return new BookReviewsViewModel_Factory(savedStateHandleProvider, observeBookReviewsUseCaseProvider, logFirebaseEventUseCaseProvider, observeBookUseCaseProvider, refreshReviewsUseCaseProvider);
  }

  /**
   * Creates a view model from already resolved dependencies, with no providers involved; argument
   * order must match the BookReviewsViewModel constructor exactly.
   */
  public static BookReviewsViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveBookReviewsUseCase observeBookReviewsUseCase,
      LogFirebaseEventUseCase logFirebaseEventUseCase, ObserveBookUseCase observeBookUseCase,
      RefreshReviewsUseCase refreshReviewsUseCase) {
    return new BookReviewsViewModel(savedStateHandle, observeBookReviewsUseCase, logFirebaseEventUseCase, observeBookUseCase, refreshReviewsUseCase);
  }
}

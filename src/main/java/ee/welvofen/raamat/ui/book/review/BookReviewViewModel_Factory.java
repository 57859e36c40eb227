/*
 * Builds BookReviewViewModel instances for Dagger from six providers: a SavedStateHandle, an
 * event-logging use case, a login-state observer and three review use cases for getting, creating
 * and deleting a review. The constructor or the static create method only stores the providers.
 * Each get call asks every provider for its value in a fixed order and passes the results to
 * newInstance, which calls the view model constructor. All arguments are positional, so the order
 * in newInstance must match the BookReviewViewModel constructor's parameter order.
 */
package ee.welvofen.raamat.ui.book.review;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.review.CreateReviewUseCase;
import ee.welvofen.raamat.usecase.review.DeleteReviewUseCase;
import ee.welvofen.raamat.usecase.review.GetUserReviewUseCase;
import ee.welvofen.raamat.usecase.user.ObserveLoginStateUseCase;

import javax.inject.Provider;

public final class BookReviewViewModel_Factory implements Factory<BookReviewViewModel> {
  /**
   * Providers are kept unresolved until get runs, so creating the factory builds none of the view
   * model's dependencies.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider;

  private final Provider<GetUserReviewUseCase> getUserReviewUseCaseProvider;

  private final Provider<CreateReviewUseCase> createReviewUseCaseProvider;

  private final Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider;

  public BookReviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider,
      Provider<GetUserReviewUseCase> getUserReviewUseCaseProvider,
      Provider<CreateReviewUseCase> createReviewUseCaseProvider,
      Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeLoginStateUseCaseProvider = observeLoginStateUseCaseProvider;
    this.getUserReviewUseCaseProvider = getUserReviewUseCaseProvider;
    this.createReviewUseCaseProvider = createReviewUseCaseProvider;
    this.deleteReviewUseCaseProvider = deleteReviewUseCaseProvider;
  }

  /**
   * Resolves the six providers in field order, then delegates to newInstance; if any provider
   * throws, construction stops before a view model exists.
   */
  @Override
  public BookReviewViewModel get() {
    return newInstance(savedStateHandleProvider.get(), logFirebaseEventUseCaseProvider.get(), observeLoginStateUseCaseProvider.get(), getUserReviewUseCaseProvider.get(), createReviewUseCaseProvider.get(), deleteReviewUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that adds no checks, so a null provider shows up only
   * later, when get calls it.
   */
  public static BookReviewViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider,
      Provider<GetUserReviewUseCase> getUserReviewUseCaseProvider,
      Provider<CreateReviewUseCase> createReviewUseCaseProvider,
      Provider<DeleteReviewUseCase> deleteReviewUseCaseProvider) {
    return new BookReviewViewModel_Factory(savedStateHandleProvider, logFirebaseEventUseCaseProvider, observeLoginStateUseCaseProvider, getUserReviewUseCaseProvider, createReviewUseCaseProvider, deleteReviewUseCaseProvider);
  }

  /**
   * Builds a view model from dependencies the caller already holds, bypassing the providers; the
   * argument order here is the only link to the constructor's parameter order.
   */
  public static BookReviewViewModel newInstance(SavedStateHandle savedStateHandle,
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      ObserveLoginStateUseCase observeLoginStateUseCase, GetUserReviewUseCase getUserReviewUseCase,
      CreateReviewUseCase createReviewUseCase, DeleteReviewUseCase deleteReviewUseCase) {
    return new BookReviewViewModel(savedStateHandle, logFirebaseEventUseCase, observeLoginStateUseCase, getUserReviewUseCase, createReviewUseCase, deleteReviewUseCase);
  }
}

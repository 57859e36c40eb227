/*
 * Builds UserReviewsViewModel instances for Dagger from four providers: the saved state handle,
 * the user reviews observer, the event logger and the user observer. Each get call asks every
 * provider for a value and hands the four results to newInstance, which is the only place that
 * calls the view model constructor. create is a static route to the constructor that only stores
 * the providers.
 */
package ee.welvofen.raamat.ui.user.reviews;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.review.ObserveUserReviewsUseCase;
import ee.welvofen.raamat.usecase.user.ObserveUserUseCase;

import javax.inject.Provider;

public final class UserReviewsViewModel_Factory implements Factory<UserReviewsViewModel> {
  /**
   * Only the provider is stored, never a handle, so each get call uses whatever SavedStateHandle
   * the provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveUserReviewsUseCase> observeUserReviewsUseCaseProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  public UserReviewsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveUserReviewsUseCase> observeUserReviewsUseCaseProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeUserReviewsUseCaseProvider = observeUserReviewsUseCaseProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
  }

  @Override
  public UserReviewsViewModel get() {
    // Providers are read in constructor order: state handle, reviews observer, logger, user
    // observer. Changing the view model's parameter list means updating this call, newInstance and
    // create together.
    return newInstance(savedStateHandleProvider.get(), observeUserReviewsUseCaseProvider.get(), logFirebaseEventUseCaseProvider.get(), observeUserUseCaseProvider.get());
  }

  public static UserReviewsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveUserReviewsUseCase> observeUserReviewsUseCaseProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider) {
    return new UserReviewsViewModel_Factory(savedStateHandleProvider, observeUserReviewsUseCaseProvider, logFirebaseEventUseCaseProvider, observeUserUseCaseProvider);
  }

  public static UserReviewsViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveUserReviewsUseCase observeUserReviewsUseCase,
      LogFirebaseEventUseCase logFirebaseEventUseCase, ObserveUserUseCase observeUserUseCase) {
    // Arguments pass straight through to the constructor, with no null checks at this point.
    // Because the four types all differ, a swapped argument is a compile error rather than a wrong
    // wiring.
    return new UserReviewsViewModel(savedStateHandle, observeUserReviewsUseCase, logFirebaseEventUseCase, observeUserUseCase);
  }
}

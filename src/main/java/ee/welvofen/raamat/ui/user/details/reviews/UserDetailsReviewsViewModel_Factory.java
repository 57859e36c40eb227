/*
 * Builds UserDetailsReviewsViewModel instances for Dagger from three providers: a
 * SavedStateHandle, a LogFirebaseEventUseCase and an ObserveUserTopReviewsUseCase. The providers
 * are stored once. Each get() resolves all three and forwards them to newInstance, which calls the
 * view model constructor in a fixed argument order.
 */
package ee.welvofen.raamat.ui.user.details.reviews;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.review.ObserveUserTopReviewsUseCase;

import javax.inject.Provider;

public final class UserDetailsReviewsViewModel_Factory implements Factory<UserDetailsReviewsViewModel> {
  /**
   * Providers are held instead of values, so resolution happens at each get() under the scope of
   * each binding.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveUserTopReviewsUseCase> observeUserTopReviewsUseCaseProvider;

  public UserDetailsReviewsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveUserTopReviewsUseCase> observeUserTopReviewsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeUserTopReviewsUseCaseProvider = observeUserTopReviewsUseCaseProvider;
  }

  @Override
  public UserDetailsReviewsViewModel get() {
    // Resolves the providers in parameter order. An exception from any provider stops creation
    // before the view model constructor runs.
    return newInstance(savedStateHandleProvider.get(), logFirebaseEventUseCaseProvider.get(), observeUserTopReviewsUseCaseProvider.get());
  }

  public static UserDetailsReviewsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveUserTopReviewsUseCase> observeUserTopReviewsUseCaseProvider) {
    // Static equivalent of the constructor with no caching, so each call yields a separate
    // factory.
    return new UserDetailsReviewsViewModel_Factory(savedStateHandleProvider, logFirebaseEventUseCaseProvider, observeUserTopReviewsUseCaseProvider);
  }

  public static UserDetailsReviewsViewModel newInstance(SavedStateHandle savedStateHandle,
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      ObserveUserTopReviewsUseCase observeUserTopReviewsUseCase) {
    // Arguments must stay in the UserDetailsReviewsViewModel constructor's order. A new dependency
    // there needs a provider field, constructor parameter, create parameter and get() argument
    // here.
    return new UserDetailsReviewsViewModel(savedStateHandle, logFirebaseEventUseCase, observeUserTopReviewsUseCase);
  }
}

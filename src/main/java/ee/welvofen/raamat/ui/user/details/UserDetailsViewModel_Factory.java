/*
 * Builds UserDetailsViewModel instances for Dagger from five providers: a SavedStateHandle, a
 * LogFirebaseEventUseCase, an ObserveUserUseCase, an ObserveRecentUserBooksUseCase and a
 * RefreshUserUseCase. The factory stores the providers once. Each get() call pulls a value from
 * every provider and passes them to newInstance, which calls the view model constructor in a fixed
 * argument order. newInstance can also be called on its own when the arguments are already at
 * hand.
 */
package ee.welvofen.raamat.ui.user.details;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.user.ObserveUserUseCase;
import ee.welvofen.raamat.usecase.user.RefreshUserUseCase;
import ee.welvofen.raamat.usecase.userbook.ObserveRecentUserBooksUseCase;

import javax.inject.Provider;

public final class UserDetailsViewModel_Factory implements Factory<UserDetailsViewModel> {
  /**
   * Providers are kept instead of resolved values, so each get() resolves its dependencies at call
   * time under whatever scope the component gave each binding.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveUserUseCase> observeUserUseCaseProvider;

  private final Provider<ObserveRecentUserBooksUseCase> observeRecentUserBooksUseCaseProvider;

  private final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  public UserDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveRecentUserBooksUseCase> observeRecentUserBooksUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeUserUseCaseProvider = observeUserUseCaseProvider;
    this.observeRecentUserBooksUseCaseProvider = observeRecentUserBooksUseCaseProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
  }

  @Override
  public UserDetailsViewModel get() {
    // Provider get() calls run left to right in constructor-parameter order. If any provider
    // throws, the exception escapes before a view model is built.
    return newInstance(savedStateHandleProvider.get(), logFirebaseEventUseCaseProvider.get(), observeUserUseCaseProvider.get(), observeRecentUserBooksUseCaseProvider.get(), refreshUserUseCaseProvider.get());
  }

  public static UserDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveUserUseCase> observeUserUseCaseProvider,
      Provider<ObserveRecentUserBooksUseCase> observeRecentUserBooksUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider) {
    // Static equivalent of the constructor with no caching, so two calls give two independent
    // factories over the same providers.
    return new UserDetailsViewModel_Factory(savedStateHandleProvider, logFirebaseEventUseCaseProvider, observeUserUseCaseProvider, observeRecentUserBooksUseCaseProvider, refreshUserUseCaseProvider);
  }

  public static UserDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      LogFirebaseEventUseCase logFirebaseEventUseCase, ObserveUserUseCase observeUserUseCase,
      ObserveRecentUserBooksUseCase observeRecentUserBooksUseCase,
      RefreshUserUseCase refreshUserUseCase) {
    // Argument order must match the UserDetailsViewModel constructor. A new dependency there needs
    // a matching provider field, constructor parameter, create parameter and get() argument here.
    return new UserDetailsViewModel(savedStateHandle, logFirebaseEventUseCase, observeUserUseCase, observeRecentUserBooksUseCase, refreshUserUseCase);
  }
}

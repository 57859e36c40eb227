/*
 * Builds UserProfileNameViewModel instances for Dagger from three providers that are stored at
 * construction. Calling get pulls one value from each provider and passes them to newInstance,
 * which calls the view model constructor directly. The factory holds no state other than the three
 * provider references, and it caches no view model.
 */
package ee.welvofen.raamat.ui.user.profile.name;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.user.IsNameValidUseCase;

import javax.inject.Provider;

public final class UserProfileNameViewModel_Factory implements Factory<UserProfileNameViewModel> {
  /**
   * The providers are only stored here and are read when get runs, so building the factory does
   * not build any dependency.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<IsNameValidUseCase> isNameValidUseCaseProvider;

  public UserProfileNameViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<IsNameValidUseCase> isNameValidUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.isNameValidUseCaseProvider = isNameValidUseCaseProvider;
  }

  @Override
  public UserProfileNameViewModel get() {
    // Each call produces a new view model. The arguments follow the constructor's parameter order,
    // and because the three types differ, a misordered argument would fail to compile.
    return newInstance(savedStateHandleProvider.get(), logFirebaseEventUseCaseProvider.get(), isNameValidUseCaseProvider.get());
  }

  public static UserProfileNameViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<IsNameValidUseCase> isNameValidUseCaseProvider) {
    return new UserProfileNameViewModel_Factory(savedStateHandleProvider, logFirebaseEventUseCaseProvider, isNameValidUseCaseProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the view model without providers.
   */
  public static UserProfileNameViewModel newInstance(SavedStateHandle savedStateHandle,
      LogFirebaseEventUseCase logFirebaseEventUseCase, IsNameValidUseCase isNameValidUseCase) {
    return new UserProfileNameViewModel(savedStateHandle, logFirebaseEventUseCase, isNameValidUseCase);
  }
}

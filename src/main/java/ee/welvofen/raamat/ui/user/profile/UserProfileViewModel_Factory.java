/*
 * Builds UserProfileViewModel instances for Dagger from seven providers. The providers cover the
 * picture delegate factory, event logging, profile refresh and observation, name update, device
 * removal and logout. The constructor only stores them. Each get call pulls one value from every
 * provider and passes them, in order, to newInstance, which calls the view model constructor. The
 * static create method is how the factory is wired in. newInstance serves callers that already
 * hold resolved dependencies. The parameter order is shared by the constructor, create, get and
 * newInstance, so a dependency change has to be made in all four places at once.
 */
package ee.welvofen.raamat.ui.user.profile;

import dagger.internal.Factory;

import ee.welvofen.raamat.ui.user.UserProfilePictureDelegate;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.user.LogoutUseCase;
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase;
import ee.welvofen.raamat.usecase.user.RefreshProfileUseCase;
import ee.welvofen.raamat.usecase.user.RemoveDeviceUseCase;
import ee.welvofen.raamat.usecase.user.UpdateUserNameUseCase;

import javax.inject.Provider;

public final class UserProfileViewModel_Factory implements Factory<UserProfileViewModel> {
  /**
   * Each field holds a provider rather than a value, so resolution is deferred to get. Whether a
   * repeated get returns the same object depends on how that type is bound, not on this class.
   */
  private final Provider<UserProfilePictureDelegate.Factory> userProfilePictureDelegateFactoryProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider;

  private final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  private final Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider;

  private final Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * Storing the providers does not call them, so building the factory cannot fail because a
   * dependency cannot be created.
   */
  public UserProfileViewModel_Factory(
      Provider<UserProfilePictureDelegate.Factory> userProfilePictureDelegateFactoryProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider,
      Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.userProfilePictureDelegateFactoryProvider = userProfilePictureDelegateFactoryProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.refreshProfileUseCaseProvider = refreshProfileUseCaseProvider;
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
    this.updateUserNameUseCaseProvider = updateUserNameUseCaseProvider;
    this.removeDeviceUseCaseProvider = removeDeviceUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public UserProfileViewModel get() {
    // Calls all seven providers on every request, so two get calls produce two separate view
    // models. They may still share dependencies that are bound as singletons or scoped.
    return newInstance(userProfilePictureDelegateFactoryProvider.get(), logFirebaseEventUseCaseProvider.get(), refreshProfileUseCaseProvider.get(), observeProfileUseCaseProvider.get(), updateUserNameUseCaseProvider.get(), removeDeviceUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * A static entry point that returns a new factory per call, unlike the key factory, which reuses
   * one instance.
   */
  public static UserProfileViewModel_Factory create(
      Provider<UserProfilePictureDelegate.Factory> userProfilePictureDelegateFactoryProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider,
      Provider<RemoveDeviceUseCase> removeDeviceUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new UserProfileViewModel_Factory(userProfilePictureDelegateFactoryProvider, logFirebaseEventUseCaseProvider, refreshProfileUseCaseProvider, observeProfileUseCaseProvider, updateUserNameUseCaseProvider, removeDeviceUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Skips the providers entirely, so tests or other factories can supply ready-made dependencies.
   */
  public static UserProfileViewModel newInstance(
      UserProfilePictureDelegate.Factory userProfilePictureDelegateFactory,
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      RefreshProfileUseCase refreshProfileUseCase, ObserveProfileUseCase observeProfileUseCase,
      UpdateUserNameUseCase updateUserNameUseCase, RemoveDeviceUseCase removeDeviceUseCase,
      LogoutUseCase logoutUseCase) {
    // The arguments must stay in the UserProfileViewModel constructor's order. If two adjacent
    // parameters were swapped, it would fail to compile only when their types differ.
    return new UserProfileViewModel(userProfilePictureDelegateFactory, logFirebaseEventUseCase, refreshProfileUseCase, observeProfileUseCase, updateUserNameUseCase, removeDeviceUseCase, logoutUseCase);
  }
}

/*
 * Builds UserLoginProfileViewModel instances for Dagger. The constructor stores four providers,
 * and each get call asks every provider for a value and passes the four values to newInstance,
 * which calls the view model constructor. The static create method is the entry point for wiring
 * the factory. newInstance can also be called directly when the dependencies are already resolved.
 * The constructor, create, get and newInstance all take the arguments in the same order, so adding
 * or reordering a dependency means changing all four together.
 */
package ee.welvofen.raamat.ui.user.login.profile;

import dagger.internal.Factory;

import ee.welvofen.raamat.ui.user.UserProfilePictureDelegate;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase;
import ee.welvofen.raamat.usecase.user.UpdateUserNameUseCase;

import javax.inject.Provider;

public final class UserLoginProfileViewModel_Factory implements Factory<UserLoginProfileViewModel> {
  /**
   * Providers are stored unresolved so that nothing is fetched until a view model is requested.
   * The binding behind each provider decides whether get returns a new object or a shared one.
   */
  private final Provider<UserProfilePictureDelegate.Factory> userProfilePictureDelegateFactoryProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  private final Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider;

  public UserLoginProfileViewModel_Factory(
      Provider<UserProfilePictureDelegate.Factory> userProfilePictureDelegateFactoryProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider) {
    this.userProfilePictureDelegateFactoryProvider = userProfilePictureDelegateFactoryProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
    this.updateUserNameUseCaseProvider = updateUserNameUseCaseProvider;
  }

  @Override
  public UserLoginProfileViewModel get() {
    // Every call resolves all four providers again and builds a separate view model, so this
    // factory itself caches nothing.
    return newInstance(userProfilePictureDelegateFactoryProvider.get(), logFirebaseEventUseCaseProvider.get(), observeProfileUseCaseProvider.get(), updateUserNameUseCaseProvider.get());
  }

  public static UserLoginProfileViewModel_Factory create(
      Provider<UserProfilePictureDelegate.Factory> userProfilePictureDelegateFactoryProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<UpdateUserNameUseCase> updateUserNameUseCaseProvider) {
    // Only wraps the providers and does not call get on them, so creating the factory does no
    // dependency work.
    return new UserLoginProfileViewModel_Factory(userProfilePictureDelegateFactoryProvider, logFirebaseEventUseCaseProvider, observeProfileUseCaseProvider, updateUserNameUseCaseProvider);
  }

  public static UserLoginProfileViewModel newInstance(
      UserProfilePictureDelegate.Factory userProfilePictureDelegateFactory,
      LogFirebaseEventUseCase logFirebaseEventUseCase, ObserveProfileUseCase observeProfileUseCase,
      UpdateUserNameUseCase updateUserNameUseCase) {
    // The argument order must match the UserLoginProfileViewModel constructor, which takes the
    // picture delegate factory, the event logger, the profile observer and the name updater.
    return new UserLoginProfileViewModel(userProfilePictureDelegateFactory, logFirebaseEventUseCase, observeProfileUseCase, updateUserNameUseCase);
  }
}

/*
 * Builds UserProfilePreferencesViewModel instances for Dagger from seven providers. These cover
 * event logging, observing and refreshing the profile, and four update use cases for marketing
 * consent, profile visibility and two kinds of book notification. Calling get reads every provider
 * once and passes the seven values to newInstance, which calls the view model constructor
 * directly. The factory stores only the provider references and caches no view model, so each get
 * returns a new instance.
 */
package ee.welvofen.raamat.ui.user.profile.preferences;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase;
import ee.welvofen.raamat.usecase.user.RefreshProfileUseCase;
import ee.welvofen.raamat.usecase.user.UpdateInterestingBooksNotificationsUseCase;
import ee.welvofen.raamat.usecase.user.UpdateIsMarketingAllowedUseCase;
import ee.welvofen.raamat.usecase.user.UpdateIsPublicUseCase;
import ee.welvofen.raamat.usecase.user.UpdateNewBooksNotificationsUseCase;

import javax.inject.Provider;

public final class UserProfilePreferencesViewModel_Factory implements Factory<UserProfilePreferencesViewModel> {
  /**
   * The seven provider fields are assigned once in the constructor and only read in get. Building
   * the factory therefore resolves none of the use cases.
   */
  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  private final Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider;

  private final Provider<UpdateIsMarketingAllowedUseCase> updateIsMarketingAllowedUseCaseProvider;

  private final Provider<UpdateIsPublicUseCase> updateIsPublicUseCaseProvider;

  private final Provider<UpdateNewBooksNotificationsUseCase> updateNewBooksNotificationsUseCaseProvider;

  private final Provider<UpdateInterestingBooksNotificationsUseCase> updateInterestingBooksNotificationsUseCaseProvider;

  /**
   * The parameters arrive in the same order that get later forwards to newInstance. Keep all three
   * lists aligned when a dependency is added or removed.
   */
  public UserProfilePreferencesViewModel_Factory(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider,
      Provider<UpdateIsMarketingAllowedUseCase> updateIsMarketingAllowedUseCaseProvider,
      Provider<UpdateIsPublicUseCase> updateIsPublicUseCaseProvider,
      Provider<UpdateNewBooksNotificationsUseCase> updateNewBooksNotificationsUseCaseProvider,
      Provider<UpdateInterestingBooksNotificationsUseCase> updateInterestingBooksNotificationsUseCaseProvider) {
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
    this.refreshProfileUseCaseProvider = refreshProfileUseCaseProvider;
    this.updateIsMarketingAllowedUseCaseProvider = updateIsMarketingAllowedUseCaseProvider;
    this.updateIsPublicUseCaseProvider = updateIsPublicUseCaseProvider;
    this.updateNewBooksNotificationsUseCaseProvider = updateNewBooksNotificationsUseCaseProvider;
    this.updateInterestingBooksNotificationsUseCaseProvider = updateInterestingBooksNotificationsUseCaseProvider;
  }

  @Override
  public UserProfilePreferencesViewModel get() {
    // A provider's get runs on every call here, so seven lookups happen for each view model
    // created. The argument order matches the constructor: logging, observe, refresh, marketing,
    // public, new-book notifications, then interesting-book notifications.
    return newInstance(logFirebaseEventUseCaseProvider.get(), observeProfileUseCaseProvider.get(), refreshProfileUseCaseProvider.get(), updateIsMarketingAllowedUseCaseProvider.get(), updateIsPublicUseCaseProvider.get(), updateNewBooksNotificationsUseCaseProvider.get(), updateInterestingBooksNotificationsUseCaseProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor. It only stores the seven providers and
   * calls none of them.
   */
  public static UserProfilePreferencesViewModel_Factory create(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<RefreshProfileUseCase> refreshProfileUseCaseProvider,
      Provider<UpdateIsMarketingAllowedUseCase> updateIsMarketingAllowedUseCaseProvider,
      Provider<UpdateIsPublicUseCase> updateIsPublicUseCaseProvider,
      Provider<UpdateNewBooksNotificationsUseCase> updateNewBooksNotificationsUseCaseProvider,
      Provider<UpdateInterestingBooksNotificationsUseCase> updateInterestingBooksNotificationsUseCaseProvider) {
    return new UserProfilePreferencesViewModel_Factory(logFirebaseEventUseCaseProvider, observeProfileUseCaseProvider, refreshProfileUseCaseProvider, updateIsMarketingAllowedUseCaseProvider, updateIsPublicUseCaseProvider, updateNewBooksNotificationsUseCaseProvider, updateInterestingBooksNotificationsUseCaseProvider);
  }

  /**
   * Lets callers that already hold all seven use cases build the view model without providers.
   * Because every parameter type differs, passing two of them in the wrong order fails to compile
   * instead of silently swapping dependencies.
   */
  public static UserProfilePreferencesViewModel newInstance(
      LogFirebaseEventUseCase logFirebaseEventUseCase, ObserveProfileUseCase observeProfileUseCase,
      RefreshProfileUseCase refreshProfileUseCase,
      UpdateIsMarketingAllowedUseCase updateIsMarketingAllowedUseCase,
      UpdateIsPublicUseCase updateIsPublicUseCase,
      UpdateNewBooksNotificationsUseCase updateNewBooksNotificationsUseCase,
      UpdateInterestingBooksNotificationsUseCase updateInterestingBooksNotificationsUseCase) {
    return new UserProfilePreferencesViewModel(logFirebaseEventUseCase, observeProfileUseCase, refreshProfileUseCase, updateIsMarketingAllowedUseCase, updateIsPublicUseCase, updateNewBooksNotificationsUseCase, updateInterestingBooksNotificationsUseCase);
  }
}

/*
 * Builds DashboardViewModel instances from 23 dependencies: one BookActionsDelegate.Factory and 22
 * use-case objects. The constructor, and the static create that wraps it, only store one
 * javax.inject.Provider per dependency. Each call to get() asks every provider for a value, in the
 * fixed order of the fields, and passes the values to newInstance, which calls the
 * DashboardViewModel constructor directly. newInstance can also be called on its own with objects
 * that are already built, which skips the providers. The parameter order is the same in the
 * constructor, create, get and newInstance. Adding or removing a dependency therefore means
 * editing the field and all four of these members together.
 */
package ee.welvofen.raamat.ui.dashboard;

import dagger.internal.Factory;

import ee.welvofen.raamat.ui.book.actions.BookActionsDelegate;
import ee.welvofen.raamat.usecase.banner.ObserveBannersUseCase;
import ee.welvofen.raamat.usecase.book.DownloadBookUseCase;
import ee.welvofen.raamat.usecase.book.DownloadPreviewUseCase;
import ee.welvofen.raamat.usecase.book.GetPushNotificationIsbnUseCase;
import ee.welvofen.raamat.usecase.book.ObserveCategoryBookIdsUseCase;
import ee.welvofen.raamat.usecase.book.ObserveClassificationsUseCase;
import ee.welvofen.raamat.usecase.book.ObserveDashboardUseCase;
import ee.welvofen.raamat.usecase.book.RefreshCategoryBooksUseCase;
import ee.welvofen.raamat.usecase.book.RefreshClassificationsUseCase;
import ee.welvofen.raamat.usecase.book.RefreshDashboardUseCase;
import ee.welvofen.raamat.usecase.book.SetPushNotificationIsbnUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.magazine.ObserveMagazinesUseCase;
import ee.welvofen.raamat.usecase.reader.PrepareForNavigateToReaderUseCase;
import ee.welvofen.raamat.usecase.reader.StopMediaServiceUseCase;
import ee.welvofen.raamat.usecase.splash.ObserveSplashStateUseCase;
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase;
import ee.welvofen.raamat.usecase.userbook.GetOpenUserBookUseCase;
import ee.welvofen.raamat.usecase.userbook.GetUserBookUseCase;
import ee.welvofen.raamat.usecase.userbook.ObserveCurrentUserBooksUseCase;
import ee.welvofen.raamat.usecase.userbook.ObserveUserBookUseCase;
import ee.welvofen.raamat.usecase.userbook.SyncUserBooksUseCase;

import javax.inject.Provider;

/**
 * The class is final, and after construction its only fields are the 23 providers, which never
 * change. Concurrent get() calls share nothing in this class except those providers, so each
 * provider's own threading behaviour decides what concurrent callers receive.
 */
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Each dependency is held as a final Provider rather than as the object itself, so nothing is
   * resolved when the factory is built. Each provider is read only inside get(), once per call.
   * The fields below follow the same order as the parameters of the DashboardViewModel
   * constructor.
   */
  private final Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  private final Provider<ObserveCurrentUserBooksUseCase> observeCurrentUserBooksUseCaseProvider;

  private final Provider<ObserveDashboardUseCase> observeDashboardUseCaseProvider;

  private final Provider<ObserveBannersUseCase> observeBannersUseCaseProvider;

  private final Provider<ObserveClassificationsUseCase> observeClassificationsUseCaseProvider;

  private final Provider<ObserveMagazinesUseCase> observeMagazinesUseCaseProvider;

  private final Provider<ObserveCategoryBookIdsUseCase> observeCategoryBookIdsUseCaseProvider;

  private final Provider<RefreshDashboardUseCase> refreshDashboardUseCaseProvider;

  private final Provider<RefreshClassificationsUseCase> refreshClassificationsUseCaseProvider;

  private final Provider<RefreshCategoryBooksUseCase> refreshCategoryBooksUseCaseProvider;

  private final Provider<GetUserBookUseCase> getUserBookUseCaseProvider;

  private final Provider<GetOpenUserBookUseCase> getOpenUserBookUseCaseProvider;

  private final Provider<DownloadBookUseCase> downloadBookUseCaseProvider;

  private final Provider<DownloadPreviewUseCase> downloadPreviewUseCaseProvider;

  private final Provider<ObserveUserBookUseCase> observeUserBookUseCaseProvider;

  private final Provider<SyncUserBooksUseCase> syncUserBooksUseCaseProvider;

  private final Provider<ObserveSplashStateUseCase> observeSplashStateUseCaseProvider;

  private final Provider<PrepareForNavigateToReaderUseCase> prepareForNavigateToReaderUseCaseProvider;

  private final Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider;

  private final Provider<GetPushNotificationIsbnUseCase> getPushNotificationIsbnUseCaseProvider;

  private final Provider<SetPushNotificationIsbnUseCase> setPushNotificationIsbnUseCaseProvider;

  /**
   * Stores the 23 providers exactly as given. No null check is made, so a null provider shows up
   * only as a NullPointerException the first time get() dereferences it.
   */
  public DashboardViewModel_Factory(
      Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<ObserveCurrentUserBooksUseCase> observeCurrentUserBooksUseCaseProvider,
      Provider<ObserveDashboardUseCase> observeDashboardUseCaseProvider,
      Provider<ObserveBannersUseCase> observeBannersUseCaseProvider,
      Provider<ObserveClassificationsUseCase> observeClassificationsUseCaseProvider,
      Provider<ObserveMagazinesUseCase> observeMagazinesUseCaseProvider,
      Provider<ObserveCategoryBookIdsUseCase> observeCategoryBookIdsUseCaseProvider,
      Provider<RefreshDashboardUseCase> refreshDashboardUseCaseProvider,
      Provider<RefreshClassificationsUseCase> refreshClassificationsUseCaseProvider,
      Provider<RefreshCategoryBooksUseCase> refreshCategoryBooksUseCaseProvider,
      Provider<GetUserBookUseCase> getUserBookUseCaseProvider,
      Provider<GetOpenUserBookUseCase> getOpenUserBookUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<DownloadPreviewUseCase> downloadPreviewUseCaseProvider,
      Provider<ObserveUserBookUseCase> observeUserBookUseCaseProvider,
      Provider<SyncUserBooksUseCase> syncUserBooksUseCaseProvider,
      Provider<ObserveSplashStateUseCase> observeSplashStateUseCaseProvider,
      Provider<PrepareForNavigateToReaderUseCase> prepareForNavigateToReaderUseCaseProvider,
      Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider,
      Provider<GetPushNotificationIsbnUseCase> getPushNotificationIsbnUseCaseProvider,
      Provider<SetPushNotificationIsbnUseCase> setPushNotificationIsbnUseCaseProvider) {
    // These are plain assignments: no provider's get() is called here, so building the factory
    // never triggers creation of any use case or of the delegate factory.
    this.bookActionsDelegateFactoryProvider = bookActionsDelegateFactoryProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
    this.observeCurrentUserBooksUseCaseProvider = observeCurrentUserBooksUseCaseProvider;
    this.observeDashboardUseCaseProvider = observeDashboardUseCaseProvider;
    this.observeBannersUseCaseProvider = observeBannersUseCaseProvider;
    this.observeClassificationsUseCaseProvider = observeClassificationsUseCaseProvider;
    this.observeMagazinesUseCaseProvider = observeMagazinesUseCaseProvider;
    this.observeCategoryBookIdsUseCaseProvider = observeCategoryBookIdsUseCaseProvider;
    this.refreshDashboardUseCaseProvider = refreshDashboardUseCaseProvider;
    this.refreshClassificationsUseCaseProvider = refreshClassificationsUseCaseProvider;
    this.refreshCategoryBooksUseCaseProvider = refreshCategoryBooksUseCaseProvider;
    this.getUserBookUseCaseProvider = getUserBookUseCaseProvider;
    this.getOpenUserBookUseCaseProvider = getOpenUserBookUseCaseProvider;
    this.downloadBookUseCaseProvider = downloadBookUseCaseProvider;
    this.downloadPreviewUseCaseProvider = downloadPreviewUseCaseProvider;
    this.observeUserBookUseCaseProvider = observeUserBookUseCaseProvider;
    this.syncUserBooksUseCaseProvider = syncUserBooksUseCaseProvider;
    this.observeSplashStateUseCaseProvider = observeSplashStateUseCaseProvider;
    this.prepareForNavigateToReaderUseCaseProvider = prepareForNavigateToReaderUseCaseProvider;
    this.stopMediaServiceUseCaseProvider = stopMediaServiceUseCaseProvider;
    this.getPushNotificationIsbnUseCaseProvider = getPushNotificationIsbnUseCaseProvider;
    this.setPushNotificationIsbnUseCaseProvider = setPushNotificationIsbnUseCaseProvider;
  }

  /**
   * dagger.internal.Factory extends Provider, so code that holds this object as a
   * Provider<DashboardViewModel> reaches newInstance through this method.
   */
  @Override
  public DashboardViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in field order and any
    // side effects or failures happen in that order. An exception from one provider stops the
    // later ones from being asked at all. Because newInstance always uses new, each call returns a
    // distinct DashboardViewModel, even if some providers return shared objects. For example, two
    // calls produce two view models, and every provider's get() runs twice.
    return newInstance(bookActionsDelegateFactoryProvider.get(), logFirebaseEventUseCaseProvider.get(), observeProfileUseCaseProvider.get(), observeCurrentUserBooksUseCaseProvider.get(), observeDashboardUseCaseProvider.get(), observeBannersUseCaseProvider.get(), observeClassificationsUseCaseProvider.get(), observeMagazinesUseCaseProvider.get(), observeCategoryBookIdsUseCaseProvider.get(), refreshDashboardUseCaseProvider.get(), refreshClassificationsUseCaseProvider.get(), refreshCategoryBooksUseCaseProvider.get(), getUserBookUseCaseProvider.get(), getOpenUserBookUseCaseProvider.get(), downloadBookUseCaseProvider.get(), downloadPreviewUseCaseProvider.get(), observeUserBookUseCaseProvider.get(), syncUserBooksUseCaseProvider.get(), observeSplashStateUseCaseProvider.get(), prepareForNavigateToReaderUseCaseProvider.get(), stopMediaServiceUseCaseProvider.get(), getPushNotificationIsbnUseCaseProvider.get(), setPushNotificationIsbnUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It adds no checks and no caching, and each
   * call returns a new factory holding the 23 providers it was given.
   */
  public static DashboardViewModel_Factory create(
      Provider<BookActionsDelegate.Factory> bookActionsDelegateFactoryProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<ObserveCurrentUserBooksUseCase> observeCurrentUserBooksUseCaseProvider,
      Provider<ObserveDashboardUseCase> observeDashboardUseCaseProvider,
      Provider<ObserveBannersUseCase> observeBannersUseCaseProvider,
      Provider<ObserveClassificationsUseCase> observeClassificationsUseCaseProvider,
      Provider<ObserveMagazinesUseCase> observeMagazinesUseCaseProvider,
      Provider<ObserveCategoryBookIdsUseCase> observeCategoryBookIdsUseCaseProvider,
      Provider<RefreshDashboardUseCase> refreshDashboardUseCaseProvider,
      Provider<RefreshClassificationsUseCase> refreshClassificationsUseCaseProvider,
      Provider<RefreshCategoryBooksUseCase> refreshCategoryBooksUseCaseProvider,
      Provider<GetUserBookUseCase> getUserBookUseCaseProvider,
      Provider<GetOpenUserBookUseCase> getOpenUserBookUseCaseProvider,
      Provider<DownloadBookUseCase> downloadBookUseCaseProvider,
      Provider<DownloadPreviewUseCase> downloadPreviewUseCaseProvider,
      Provider<ObserveUserBookUseCase> observeUserBookUseCaseProvider,
      Provider<SyncUserBooksUseCase> syncUserBooksUseCaseProvider,
      Provider<ObserveSplashStateUseCase> observeSplashStateUseCaseProvider,
      Provider<PrepareForNavigateToReaderUseCase> prepareForNavigateToReaderUseCaseProvider,
      Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider,
      Provider<GetPushNotificationIsbnUseCase> getPushNotificationIsbnUseCaseProvider,
      Provider<SetPushNotificationIsbnUseCase> setPushNotificationIsbnUseCaseProvider) {
    // Passes the providers through unchanged and in the same order as the parameter list, so a
    // mismatch between this call and the constructor signature would fail to compile.
    return new DashboardViewModel_Factory(bookActionsDelegateFactoryProvider, logFirebaseEventUseCaseProvider, observeProfileUseCaseProvider, observeCurrentUserBooksUseCaseProvider, observeDashboardUseCaseProvider, observeBannersUseCaseProvider, observeClassificationsUseCaseProvider, observeMagazinesUseCaseProvider, observeCategoryBookIdsUseCaseProvider, refreshDashboardUseCaseProvider, refreshClassificationsUseCaseProvider, refreshCategoryBooksUseCaseProvider, getUserBookUseCaseProvider, getOpenUserBookUseCaseProvider, downloadBookUseCaseProvider, downloadPreviewUseCaseProvider, observeUserBookUseCaseProvider, syncUserBooksUseCaseProvider, observeSplashStateUseCaseProvider, prepareForNavigateToReaderUseCaseProvider, stopMediaServiceUseCaseProvider, getPushNotificationIsbnUseCaseProvider, setPushNotificationIsbnUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved and builds the view model without going through
   * any Provider. Being static, it keeps no reference to its arguments after it returns.
   */
  public static DashboardViewModel newInstance(
      BookActionsDelegate.Factory bookActionsDelegateFactory,
      LogFirebaseEventUseCase logFirebaseEventUseCase, ObserveProfileUseCase observeProfileUseCase,
      ObserveCurrentUserBooksUseCase observeCurrentUserBooksUseCase,
      ObserveDashboardUseCase observeDashboardUseCase, ObserveBannersUseCase observeBannersUseCase,
      ObserveClassificationsUseCase observeClassificationsUseCase,
      ObserveMagazinesUseCase observeMagazinesUseCase,
      ObserveCategoryBookIdsUseCase observeCategoryBookIdsUseCase,
      RefreshDashboardUseCase refreshDashboardUseCase,
      RefreshClassificationsUseCase refreshClassificationsUseCase,
      RefreshCategoryBooksUseCase refreshCategoryBooksUseCase,
      GetUserBookUseCase getUserBookUseCase, GetOpenUserBookUseCase getOpenUserBookUseCase,
      DownloadBookUseCase downloadBookUseCase, DownloadPreviewUseCase downloadPreviewUseCase,
      ObserveUserBookUseCase observeUserBookUseCase, SyncUserBooksUseCase syncUserBooksUseCase,
      ObserveSplashStateUseCase observeSplashStateUseCase,
      PrepareForNavigateToReaderUseCase prepareForNavigateToReaderUseCase,
      StopMediaServiceUseCase stopMediaServiceUseCase,
      GetPushNotificationIsbnUseCase getPushNotificationIsbnUseCase,
      SetPushNotificationIsbnUseCase setPushNotificationIsbnUseCase) {
    // Forwards every argument to the DashboardViewModel constructor one to one, in the order
    // received and without conversion.
    return new DashboardViewModel(bookActionsDelegateFactory, logFirebaseEventUseCase, observeProfileUseCase, observeCurrentUserBooksUseCase, observeDashboardUseCase, observeBannersUseCase, observeClassificationsUseCase, observeMagazinesUseCase, observeCategoryBookIdsUseCase, refreshDashboardUseCase, refreshClassificationsUseCase, refreshCategoryBooksUseCase, getUserBookUseCase, getOpenUserBookUseCase, downloadBookUseCase, downloadPreviewUseCase, observeUserBookUseCase, syncUserBooksUseCase, observeSplashStateUseCase, prepareForNavigateToReaderUseCase, stopMediaServiceUseCase, getPushNotificationIsbnUseCase, setPushNotificationIsbnUseCase);
  }
}

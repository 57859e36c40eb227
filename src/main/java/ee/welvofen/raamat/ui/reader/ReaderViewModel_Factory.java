/*
 * Builds ReaderViewModel instances from twenty-seven dependencies, each held as a javax.inject
 * Provider. The constructor and the static create store the providers in final fields without
 * calling them. get then asks every provider for one value and passes the results to newInstance,
 * which forwards them unchanged to the ReaderViewModel constructor. Nothing is cached, so each get
 * call makes a new view model, and each provider decides whether its dependency is new or shared.
 * Every dependency has a distinct type, so the compiler rejects any call here whose arguments
 * drift out of the constructor's order.
 */
package ee.welvofen.raamat.ui.reader;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.service.MediaServiceFacade;
import ee.welvofen.raamat.tts.TtsServiceModel;
import ee.welvofen.raamat.usecase.book.ObserveBookDetailsUseCase;
import ee.welvofen.raamat.usecase.book.ObserveBookUseCase;
import ee.welvofen.raamat.usecase.book.RefreshBookUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.reader.GetInitDataUseCase;
import ee.welvofen.raamat.usecase.reader.ObserveBrightnessUseCase;
import ee.welvofen.raamat.usecase.reader.ObservePreferencesUseCase;
import ee.welvofen.raamat.usecase.reader.ReleaseInitDataUseCase;
import ee.welvofen.raamat.usecase.reader.StopMediaServiceUseCase;
import ee.welvofen.raamat.usecase.reader.UpdateInitDataLocatorUseCase;
import ee.welvofen.raamat.usecase.reader.bookmark.CheckBookmarkAvailabilityUseCase;
import ee.welvofen.raamat.usecase.reader.bookmark.GetExplicitBookmarkUseCase;
import ee.welvofen.raamat.usecase.reader.bookmark.ObserveExplicitBookmarkUseCase;
import ee.welvofen.raamat.usecase.reader.bookmark.SaveBookmarkUseCase;
import ee.welvofen.raamat.usecase.reader.bookmark.SaveExplicitBookmarkUseCase;
import ee.welvofen.raamat.usecase.reader.preference.ObserveTtsVoiceIdUseCase;
import ee.welvofen.raamat.usecase.reader.preference.SetTtsVoiceIdUseCase;
import ee.welvofen.raamat.usecase.reader.preference.SetTtsVoicesUseCase;
import ee.welvofen.raamat.usecase.reader.tts.GetHighlightForTextUseCase;
import ee.welvofen.raamat.usecase.reader.tts.ObserveTtsSpeedUseCase;
import ee.welvofen.raamat.usecase.user.ObserveLoginStateUseCase;
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase;
import ee.welvofen.raamat.usecase.userbook.AddToCompletedUseCase;

import javax.inject.Provider;

public final class ReaderViewModel_Factory implements Factory<ReaderViewModel> {
  /**
   * Every parameter list in this class starts with the SavedStateHandle and then keeps one fixed
   * order, with one slot per ReaderViewModel constructor parameter. A new dependency needs a
   * field, a constructor parameter and assignment, a create parameter, a newInstance parameter,
   * and an entry in get, all at the same position.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  /**
   * The three init-data use cases (get, update locator, release) are separate dependencies with
   * separate providers. get resolves them one after another in this order, and nothing here ties
   * them to a shared object.
   */
  private final Provider<GetInitDataUseCase> getInitDataUseCaseProvider;

  private final Provider<UpdateInitDataLocatorUseCase> updateInitDataLocatorUseCaseProvider;

  private final Provider<ReleaseInitDataUseCase> releaseInitDataUseCaseProvider;

  private final Provider<RefreshBookUseCase> refreshBookUseCaseProvider;

  /**
   * Login state is observed through its own dependency here. Profile observation comes from a
   * separate provider near the end of the list.
   */
  private final Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider;

  private final Provider<ObserveBookUseCase> observeBookUseCaseProvider;

  private final Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider;

  private final Provider<ObservePreferencesUseCase> observePreferencesUseCaseProvider;

  private final Provider<ObserveBrightnessUseCase> observeBrightnessUseCaseProvider;

  /**
   * Text-to-speech settings arrive as four separate dependencies: speed observation here, then the
   * voice list setter, the voice id setter and voice id observation. TtsServiceModel.Factory sits
   * at the end of the list rather than beside them.
   */
  private final Provider<ObserveTtsSpeedUseCase> observeTtsSpeedUseCaseProvider;

  private final Provider<SetTtsVoicesUseCase> setTtsVoicesUseCaseProvider;

  private final Provider<SetTtsVoiceIdUseCase> setTtsVoiceIdUseCaseProvider;

  private final Provider<ObserveTtsVoiceIdUseCase> observeTtsVoiceIdUseCaseProvider;

  /**
   * Five bookmark providers run from here to checkBookmarkAvailabilityUseCaseProvider. Plain
   * bookmarks get only a save use case, while explicit bookmarks get save, get and observe. get
   * resolves all five in exactly this order.
   */
  private final Provider<SaveBookmarkUseCase> saveBookmarkUseCaseProvider;

  private final Provider<SaveExplicitBookmarkUseCase> saveExplicitBookmarkUseCaseProvider;

  private final Provider<GetExplicitBookmarkUseCase> getExplicitBookmarkUseCaseProvider;

  private final Provider<ObserveExplicitBookmarkUseCase> observeExplicitBookmarkUseCaseProvider;

  private final Provider<CheckBookmarkAvailabilityUseCase> checkBookmarkAvailabilityUseCaseProvider;

  /**
   * This is the only dependency imported from the userbook package.
   */
  private final Provider<AddToCompletedUseCase> addToCompletedUseCaseProvider;

  private final Provider<GetHighlightForTextUseCase> getHighlightForTextUseCaseProvider;

  /**
   * This slot is typed to the concrete EbookReaderLogEventManager, not an interface.
   * EbookReaderLogEventManager_Factory in this package implements Dagger's Factory of that type,
   * which extends Provider, so an instance of it can fill this slot and then yields a new manager
   * on every get.
   */
  private final Provider<EbookReaderLogEventManager> logEventManagerProvider;

  private final Provider<MediaServiceFacade> mediaServiceFacadeProvider;

  /**
   * Sits next to mediaServiceFacadeProvider, so the view model receives both the facade and a
   * separate use case that stops the media service.
   */
  private final Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider;

  private final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  /**
   * Provides a factory rather than a TtsServiceModel, so building the view model does not build a
   * speech model through this class.
   */
  private final Provider<TtsServiceModel.Factory> ttsServiceModelFactoryProvider;

  /**
   * Only stores the providers. No get call happens here, so creating this factory resolves no
   * dependency and cannot fail on one. A null provider is stored as is and fails only when get
   * dereferences it.
   */
  public ReaderViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<GetInitDataUseCase> getInitDataUseCaseProvider,
      Provider<UpdateInitDataLocatorUseCase> updateInitDataLocatorUseCaseProvider,
      Provider<ReleaseInitDataUseCase> releaseInitDataUseCaseProvider,
      Provider<RefreshBookUseCase> refreshBookUseCaseProvider,
      Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider,
      Provider<ObserveBookUseCase> observeBookUseCaseProvider,
      Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider,
      Provider<ObservePreferencesUseCase> observePreferencesUseCaseProvider,
      Provider<ObserveBrightnessUseCase> observeBrightnessUseCaseProvider,
      Provider<ObserveTtsSpeedUseCase> observeTtsSpeedUseCaseProvider,
      Provider<SetTtsVoicesUseCase> setTtsVoicesUseCaseProvider,
      Provider<SetTtsVoiceIdUseCase> setTtsVoiceIdUseCaseProvider,
      Provider<ObserveTtsVoiceIdUseCase> observeTtsVoiceIdUseCaseProvider,
      Provider<SaveBookmarkUseCase> saveBookmarkUseCaseProvider,
      Provider<SaveExplicitBookmarkUseCase> saveExplicitBookmarkUseCaseProvider,
      Provider<GetExplicitBookmarkUseCase> getExplicitBookmarkUseCaseProvider,
      Provider<ObserveExplicitBookmarkUseCase> observeExplicitBookmarkUseCaseProvider,
      Provider<CheckBookmarkAvailabilityUseCase> checkBookmarkAvailabilityUseCaseProvider,
      Provider<AddToCompletedUseCase> addToCompletedUseCaseProvider,
      Provider<GetHighlightForTextUseCase> getHighlightForTextUseCaseProvider,
      Provider<EbookReaderLogEventManager> logEventManagerProvider,
      Provider<MediaServiceFacade> mediaServiceFacadeProvider,
      Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<TtsServiceModel.Factory> ttsServiceModelFactoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.getInitDataUseCaseProvider = getInitDataUseCaseProvider;
    this.updateInitDataLocatorUseCaseProvider = updateInitDataLocatorUseCaseProvider;
    this.releaseInitDataUseCaseProvider = releaseInitDataUseCaseProvider;
    this.refreshBookUseCaseProvider = refreshBookUseCaseProvider;
    this.observeLoginStateUseCaseProvider = observeLoginStateUseCaseProvider;
    this.observeBookUseCaseProvider = observeBookUseCaseProvider;
    this.observeBookDetailsUseCaseProvider = observeBookDetailsUseCaseProvider;
    this.observePreferencesUseCaseProvider = observePreferencesUseCaseProvider;
    this.observeBrightnessUseCaseProvider = observeBrightnessUseCaseProvider;
    this.observeTtsSpeedUseCaseProvider = observeTtsSpeedUseCaseProvider;
    this.setTtsVoicesUseCaseProvider = setTtsVoicesUseCaseProvider;
    this.setTtsVoiceIdUseCaseProvider = setTtsVoiceIdUseCaseProvider;
    this.observeTtsVoiceIdUseCaseProvider = observeTtsVoiceIdUseCaseProvider;
    this.saveBookmarkUseCaseProvider = saveBookmarkUseCaseProvider;
    this.saveExplicitBookmarkUseCaseProvider = saveExplicitBookmarkUseCaseProvider;
    this.getExplicitBookmarkUseCaseProvider = getExplicitBookmarkUseCaseProvider;
    this.observeExplicitBookmarkUseCaseProvider = observeExplicitBookmarkUseCaseProvider;
    this.checkBookmarkAvailabilityUseCaseProvider = checkBookmarkAvailabilityUseCaseProvider;
    this.addToCompletedUseCaseProvider = addToCompletedUseCaseProvider;
    this.getHighlightForTextUseCaseProvider = getHighlightForTextUseCaseProvider;
    this.logEventManagerProvider = logEventManagerProvider;
    this.mediaServiceFacadeProvider = mediaServiceFacadeProvider;
    this.stopMediaServiceUseCaseProvider = stopMediaServiceUseCaseProvider;
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
    this.ttsServiceModelFactoryProvider = ttsServiceModelFactoryProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are called in field order,
   * SavedStateHandle first and TtsServiceModel.Factory last. The view model is built only after
   * all twenty-seven return. If one provider throws, the later ones are never called and no view
   * model is made. For example, an exception from the fifth provider (release init data) leaves
   * providers six to twenty-seven untouched.
   */
  @Override
  public ReaderViewModel get() {
    return newInstance(savedStateHandleProvider.get(), logFirebaseEventUseCaseProvider.get(), getInitDataUseCaseProvider.get(), updateInitDataLocatorUseCaseProvider.get(), releaseInitDataUseCaseProvider.get(), refreshBookUseCaseProvider.get(), observeLoginStateUseCaseProvider.get(), observeBookUseCaseProvider.get(), observeBookDetailsUseCaseProvider.get(), observePreferencesUseCaseProvider.get(), observeBrightnessUseCaseProvider.get(), observeTtsSpeedUseCaseProvider.get(), setTtsVoicesUseCaseProvider.get(), setTtsVoiceIdUseCaseProvider.get(), observeTtsVoiceIdUseCaseProvider.get(), saveBookmarkUseCaseProvider.get(), saveExplicitBookmarkUseCaseProvider.get(), getExplicitBookmarkUseCaseProvider.get(), observeExplicitBookmarkUseCaseProvider.get(), checkBookmarkAvailabilityUseCaseProvider.get(), addToCompletedUseCaseProvider.get(), getHighlightForTextUseCaseProvider.get(), logEventManagerProvider.get(), mediaServiceFacadeProvider.get(), stopMediaServiceUseCaseProvider.get(), observeProfileUseCaseProvider.get(), ttsServiceModelFactoryProvider.get());
  }

  /**
   * Works like calling the constructor with the same twenty-seven providers in the same order.
   * Each call creates a separate factory object, and factories built this way share nothing except
   * the providers passed in.
   */
  public static ReaderViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<GetInitDataUseCase> getInitDataUseCaseProvider,
      Provider<UpdateInitDataLocatorUseCase> updateInitDataLocatorUseCaseProvider,
      Provider<ReleaseInitDataUseCase> releaseInitDataUseCaseProvider,
      Provider<RefreshBookUseCase> refreshBookUseCaseProvider,
      Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider,
      Provider<ObserveBookUseCase> observeBookUseCaseProvider,
      Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider,
      Provider<ObservePreferencesUseCase> observePreferencesUseCaseProvider,
      Provider<ObserveBrightnessUseCase> observeBrightnessUseCaseProvider,
      Provider<ObserveTtsSpeedUseCase> observeTtsSpeedUseCaseProvider,
      Provider<SetTtsVoicesUseCase> setTtsVoicesUseCaseProvider,
      Provider<SetTtsVoiceIdUseCase> setTtsVoiceIdUseCaseProvider,
      Provider<ObserveTtsVoiceIdUseCase> observeTtsVoiceIdUseCaseProvider,
      Provider<SaveBookmarkUseCase> saveBookmarkUseCaseProvider,
      Provider<SaveExplicitBookmarkUseCase> saveExplicitBookmarkUseCaseProvider,
      Provider<GetExplicitBookmarkUseCase> getExplicitBookmarkUseCaseProvider,
      Provider<ObserveExplicitBookmarkUseCase> observeExplicitBookmarkUseCaseProvider,
      Provider<CheckBookmarkAvailabilityUseCase> checkBookmarkAvailabilityUseCaseProvider,
      Provider<AddToCompletedUseCase> addToCompletedUseCaseProvider,
      Provider<GetHighlightForTextUseCase> getHighlightForTextUseCaseProvider,
      Provider<EbookReaderLogEventManager> logEventManagerProvider,
      Provider<MediaServiceFacade> mediaServiceFacadeProvider,
      Provider<StopMediaServiceUseCase> stopMediaServiceUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<TtsServiceModel.Factory> ttsServiceModelFactoryProvider) {
    return new ReaderViewModel_Factory(savedStateHandleProvider, logFirebaseEventUseCaseProvider, getInitDataUseCaseProvider, updateInitDataLocatorUseCaseProvider, releaseInitDataUseCaseProvider, refreshBookUseCaseProvider, observeLoginStateUseCaseProvider, observeBookUseCaseProvider, observeBookDetailsUseCaseProvider, observePreferencesUseCaseProvider, observeBrightnessUseCaseProvider, observeTtsSpeedUseCaseProvider, setTtsVoicesUseCaseProvider, setTtsVoiceIdUseCaseProvider, observeTtsVoiceIdUseCaseProvider, saveBookmarkUseCaseProvider, saveExplicitBookmarkUseCaseProvider, getExplicitBookmarkUseCaseProvider, observeExplicitBookmarkUseCaseProvider, checkBookmarkAvailabilityUseCaseProvider, addToCompletedUseCaseProvider, getHighlightForTextUseCaseProvider, logEventManagerProvider, mediaServiceFacadeProvider, stopMediaServiceUseCaseProvider, observeProfileUseCaseProvider, ttsServiceModelFactoryProvider);
  }

  /**
   * Skips the providers entirely. The caller passes ready objects, and they go to the
   * ReaderViewModel constructor unchanged and in the same order. get is the provider-resolving
   * front end to this method, so both paths build the view model the same way.
   */
  public static ReaderViewModel newInstance(SavedStateHandle savedStateHandle,
      LogFirebaseEventUseCase logFirebaseEventUseCase, GetInitDataUseCase getInitDataUseCase,
      UpdateInitDataLocatorUseCase updateInitDataLocatorUseCase,
      ReleaseInitDataUseCase releaseInitDataUseCase, RefreshBookUseCase refreshBookUseCase,
      ObserveLoginStateUseCase observeLoginStateUseCase, ObserveBookUseCase observeBookUseCase,
      ObserveBookDetailsUseCase observeBookDetailsUseCase,
      ObservePreferencesUseCase observePreferencesUseCase,
      ObserveBrightnessUseCase observeBrightnessUseCase,
      ObserveTtsSpeedUseCase observeTtsSpeedUseCase, SetTtsVoicesUseCase setTtsVoicesUseCase,
      SetTtsVoiceIdUseCase setTtsVoiceIdUseCase, ObserveTtsVoiceIdUseCase observeTtsVoiceIdUseCase,
      SaveBookmarkUseCase saveBookmarkUseCase,
      SaveExplicitBookmarkUseCase saveExplicitBookmarkUseCase,
      GetExplicitBookmarkUseCase getExplicitBookmarkUseCase,
      ObserveExplicitBookmarkUseCase observeExplicitBookmarkUseCase,
      CheckBookmarkAvailabilityUseCase checkBookmarkAvailabilityUseCase,
      AddToCompletedUseCase addToCompletedUseCase,
      GetHighlightForTextUseCase getHighlightForTextUseCase,
      EbookReaderLogEventManager logEventManager, MediaServiceFacade mediaServiceFacade,
      StopMediaServiceUseCase stopMediaServiceUseCase, ObserveProfileUseCase observeProfileUseCase,
      TtsServiceModel.Factory ttsServiceModelFactory) {
    // Nothing here validates the arguments. Any check is left to the ReaderViewModel constructor.
    return new ReaderViewModel(savedStateHandle, logFirebaseEventUseCase, getInitDataUseCase, updateInitDataLocatorUseCase, releaseInitDataUseCase, refreshBookUseCase, observeLoginStateUseCase, observeBookUseCase, observeBookDetailsUseCase, observePreferencesUseCase, observeBrightnessUseCase, observeTtsSpeedUseCase, setTtsVoicesUseCase, setTtsVoiceIdUseCase, observeTtsVoiceIdUseCase, saveBookmarkUseCase, saveExplicitBookmarkUseCase, getExplicitBookmarkUseCase, observeExplicitBookmarkUseCase, checkBookmarkAvailabilityUseCase, addToCompletedUseCase, getHighlightForTextUseCase, logEventManager, mediaServiceFacade, stopMediaServiceUseCase, observeProfileUseCase, ttsServiceModelFactory);
  }
}

/*
 * Builds ReaderSettingsViewModel instances from six providers, one per use case the view model
 * needs. The static create method only stores the providers. Each get() call then asks every
 * provider for a value and passes the six results to newInstance, which calls the constructor.
 * Callers that already hold the use case objects can call newInstance directly and skip the
 * providers.
 */
package ee.welvofen.raamat.ui.reader.settings;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.reader.ObserveBrightnessUseCase;
import ee.welvofen.raamat.usecase.reader.ObservePreferencesUseCase;
import ee.welvofen.raamat.usecase.reader.ObserveSystemBrightnessUseCase;
import ee.welvofen.raamat.usecase.reader.SetBrightnessUseCase;
import ee.welvofen.raamat.usecase.reader.SetPreferencesUseCase;

import javax.inject.Provider;

public final class ReaderSettingsViewModel_Factory implements Factory<ReaderSettingsViewModel> {
  /**
   * Each provider is asked again on every get(), so whether a use case object is shared or new
   * depends on how its provider is bound, not on this class.
   */
  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObservePreferencesUseCase> observePreferencesUseCaseProvider;

  private final Provider<ObserveSystemBrightnessUseCase> observeSystemBrightnessUseCaseProvider;

  private final Provider<ObserveBrightnessUseCase> observeBrightnessUseCaseProvider;

  private final Provider<SetPreferencesUseCase> setPreferencesUseCaseProvider;

  private final Provider<SetBrightnessUseCase> setBrightnessUseCaseProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so building the factory
   * is cheap and cannot fail because of a missing use case.
   */
  public ReaderSettingsViewModel_Factory(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObservePreferencesUseCase> observePreferencesUseCaseProvider,
      Provider<ObserveSystemBrightnessUseCase> observeSystemBrightnessUseCaseProvider,
      Provider<ObserveBrightnessUseCase> observeBrightnessUseCaseProvider,
      Provider<SetPreferencesUseCase> setPreferencesUseCaseProvider,
      Provider<SetBrightnessUseCase> setBrightnessUseCaseProvider) {
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observePreferencesUseCaseProvider = observePreferencesUseCaseProvider;
    this.observeSystemBrightnessUseCaseProvider = observeSystemBrightnessUseCaseProvider;
    this.observeBrightnessUseCaseProvider = observeBrightnessUseCaseProvider;
    this.setPreferencesUseCaseProvider = setPreferencesUseCaseProvider;
    this.setBrightnessUseCaseProvider = setBrightnessUseCaseProvider;
  }

  @Override
  public ReaderSettingsViewModel get() {
    // Providers are resolved left to right in constructor parameter order. If any provider throws,
    // the exception propagates and no view model is built. Two calls give two separate view
    // models.
    return newInstance(logFirebaseEventUseCaseProvider.get(), observePreferencesUseCaseProvider.get(), observeSystemBrightnessUseCaseProvider.get(), observeBrightnessUseCaseProvider.get(), setPreferencesUseCaseProvider.get(), setBrightnessUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor. It exists so callers have a static entry point that matches
   * newInstance.
   */
  public static ReaderSettingsViewModel_Factory create(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObservePreferencesUseCase> observePreferencesUseCaseProvider,
      Provider<ObserveSystemBrightnessUseCase> observeSystemBrightnessUseCaseProvider,
      Provider<ObserveBrightnessUseCase> observeBrightnessUseCaseProvider,
      Provider<SetPreferencesUseCase> setPreferencesUseCaseProvider,
      Provider<SetBrightnessUseCase> setBrightnessUseCaseProvider) {
    return new ReaderSettingsViewModel_Factory(logFirebaseEventUseCaseProvider, observePreferencesUseCaseProvider, observeSystemBrightnessUseCaseProvider, observeBrightnessUseCaseProvider, setPreferencesUseCaseProvider, setBrightnessUseCaseProvider);
  }

  /**
   * Passes the arguments straight to the constructor, so the parameter order here must stay in
   * step with ReaderSettingsViewModel's constructor.
   */
  public static ReaderSettingsViewModel newInstance(
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      ObservePreferencesUseCase observePreferencesUseCase,
      ObserveSystemBrightnessUseCase observeSystemBrightnessUseCase,
      ObserveBrightnessUseCase observeBrightnessUseCase,
      SetPreferencesUseCase setPreferencesUseCase, SetBrightnessUseCase setBrightnessUseCase) {
    return new ReaderSettingsViewModel(logFirebaseEventUseCase, observePreferencesUseCase, observeSystemBrightnessUseCase, observeBrightnessUseCase, setPreferencesUseCase, setBrightnessUseCase);
  }
}

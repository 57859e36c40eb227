/*
 * Builds ReaderAudioSettingsViewModel objects for Dagger from seven stored Provider references,
 * one per constructor parameter. create only wraps the providers and resolves nothing. get asks
 * each provider for a value at the moment a view model is needed and passes the results to
 * newInstance, which calls the constructor directly. The order runs: saved state handle, event
 * logging use case, speed setter and observer, voice id setter and observer, then the voices
 * observer. This order must match the ReaderAudioSettingsViewModel constructor.
 */
package ee.welvofen.raamat.ui.reader.audiosettings;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.reader.preference.ObserveTtsVoiceIdUseCase;
import ee.welvofen.raamat.usecase.reader.preference.ObserveTtsVoicesUseCase;
import ee.welvofen.raamat.usecase.reader.preference.SetTtsVoiceIdUseCase;
import ee.welvofen.raamat.usecase.reader.tts.ObserveTtsSpeedUseCase;
import ee.welvofen.raamat.usecase.reader.tts.SetTtsSpeedUseCase;

import javax.inject.Provider;

public final class ReaderAudioSettingsViewModel_Factory implements Factory<ReaderAudioSettingsViewModel> {
  /**
   * Providers are kept instead of resolved values, so nothing is looked up until get runs.
   * Whatever each provider returns at that moment is used.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<SetTtsSpeedUseCase> setTtsSpeedUseCaseProvider;

  private final Provider<ObserveTtsSpeedUseCase> observeTtsSpeedUseCaseProvider;

  private final Provider<SetTtsVoiceIdUseCase> setTtsVoiceIdUseCaseProvider;

  private final Provider<ObserveTtsVoiceIdUseCase> observeTtsVoiceIdUseCaseProvider;

  private final Provider<ObserveTtsVoicesUseCase> observeTtsVoicesUseCaseProvider;

  public ReaderAudioSettingsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<SetTtsSpeedUseCase> setTtsSpeedUseCaseProvider,
      Provider<ObserveTtsSpeedUseCase> observeTtsSpeedUseCaseProvider,
      Provider<SetTtsVoiceIdUseCase> setTtsVoiceIdUseCaseProvider,
      Provider<ObserveTtsVoiceIdUseCase> observeTtsVoiceIdUseCaseProvider,
      Provider<ObserveTtsVoicesUseCase> observeTtsVoicesUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.setTtsSpeedUseCaseProvider = setTtsSpeedUseCaseProvider;
    this.observeTtsSpeedUseCaseProvider = observeTtsSpeedUseCaseProvider;
    this.setTtsVoiceIdUseCaseProvider = setTtsVoiceIdUseCaseProvider;
    this.observeTtsVoiceIdUseCaseProvider = observeTtsVoiceIdUseCaseProvider;
    this.observeTtsVoicesUseCaseProvider = observeTtsVoicesUseCaseProvider;
  }

  /**
   * Each call builds a new view model. Java evaluates the seven Provider.get calls left to right,
   * so if one provider throws, the later providers are never asked and the constructor never runs.
   */
  @Override
  public ReaderAudioSettingsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), logFirebaseEventUseCaseProvider.get(), setTtsSpeedUseCaseProvider.get(), observeTtsSpeedUseCaseProvider.get(), setTtsVoiceIdUseCaseProvider.get(), observeTtsVoiceIdUseCaseProvider.get(), observeTtsVoicesUseCaseProvider.get());
  }

  /**
   * Static entry point that replaces direct use of the constructor. It keeps the providers exactly
   * as passed and calls none of them.
   */
  public static ReaderAudioSettingsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<SetTtsSpeedUseCase> setTtsSpeedUseCaseProvider,
      Provider<ObserveTtsSpeedUseCase> observeTtsSpeedUseCaseProvider,
      Provider<SetTtsVoiceIdUseCase> setTtsVoiceIdUseCaseProvider,
      Provider<ObserveTtsVoiceIdUseCase> observeTtsVoiceIdUseCaseProvider,
      Provider<ObserveTtsVoicesUseCase> observeTtsVoicesUseCaseProvider) {
    return new ReaderAudioSettingsViewModel_Factory(savedStateHandleProvider, logFirebaseEventUseCaseProvider, setTtsSpeedUseCaseProvider, observeTtsSpeedUseCaseProvider, setTtsVoiceIdUseCaseProvider, observeTtsVoiceIdUseCaseProvider, observeTtsVoicesUseCaseProvider);
  }

  /**
   * Lets a caller that already holds all seven dependencies skip the providers. The arguments go
   * unchanged, in the same order, to the view model constructor.
   */
  public static ReaderAudioSettingsViewModel newInstance(SavedStateHandle savedStateHandle,
      LogFirebaseEventUseCase logFirebaseEventUseCase, SetTtsSpeedUseCase setTtsSpeedUseCase,
      ObserveTtsSpeedUseCase observeTtsSpeedUseCase, SetTtsVoiceIdUseCase setTtsVoiceIdUseCase,
      ObserveTtsVoiceIdUseCase observeTtsVoiceIdUseCase,
      ObserveTtsVoicesUseCase observeTtsVoicesUseCase) {
    return new ReaderAudioSettingsViewModel(savedStateHandle, logFirebaseEventUseCase, setTtsSpeedUseCase, observeTtsSpeedUseCase, setTtsVoiceIdUseCase, observeTtsVoiceIdUseCase, observeTtsVoicesUseCase);
  }
}

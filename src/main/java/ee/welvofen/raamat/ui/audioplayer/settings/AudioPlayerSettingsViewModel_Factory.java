/*
 * Builds AudioPlayerSettingsViewModel instances: the constructor keeps three providers, and every
 * get() takes one value from each and passes them to newInstance in the order logging, speed
 * setter, speed observer.
 */
package ee.welvofen.raamat.ui.audioplayer.settings;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.audioplayer.ObserveAudiobookSpeedUseCase;
import ee.welvofen.raamat.usecase.audioplayer.SetAudiobookSpeedUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;

import javax.inject.Provider;

public final class AudioPlayerSettingsViewModel_Factory implements Factory<AudioPlayerSettingsViewModel> {
  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<SetAudiobookSpeedUseCase> setAudiobookSpeedUseCaseProvider;

  private final Provider<ObserveAudiobookSpeedUseCase> observeAudiobookSpeedUseCaseProvider;

  public AudioPlayerSettingsViewModel_Factory(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<SetAudiobookSpeedUseCase> setAudiobookSpeedUseCaseProvider,
      Provider<ObserveAudiobookSpeedUseCase> observeAudiobookSpeedUseCaseProvider) {
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.setAudiobookSpeedUseCaseProvider = setAudiobookSpeedUseCaseProvider;
    this.observeAudiobookSpeedUseCaseProvider = observeAudiobookSpeedUseCaseProvider;
  }

  @Override
  public AudioPlayerSettingsViewModel get() {
    // Each call reads all three providers afresh, so the view model receives whatever objects
    // their scoping yields; two get() calls may or may not share the same use-case instances.
    return newInstance(logFirebaseEventUseCaseProvider.get(), setAudiobookSpeedUseCaseProvider.get(), observeAudiobookSpeedUseCaseProvider.get());
  }

  /**
   * Static constructor for wiring; it only stores the providers and resolves none of them until
   * get() runs.
   */
  public static AudioPlayerSettingsViewModel_Factory create(
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<SetAudiobookSpeedUseCase> setAudiobookSpeedUseCaseProvider,
      Provider<ObserveAudiobookSpeedUseCase> observeAudiobookSpeedUseCaseProvider) {
    return new AudioPlayerSettingsViewModel_Factory(logFirebaseEventUseCaseProvider, setAudiobookSpeedUseCaseProvider, observeAudiobookSpeedUseCaseProvider);
  }

  /**
   * Direct creation from ready dependencies, bypassing providers; the parameter order mirrors the
   * AudioPlayerSettingsViewModel constructor.
   */
  public static AudioPlayerSettingsViewModel newInstance(
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      SetAudiobookSpeedUseCase setAudiobookSpeedUseCase,
      ObserveAudiobookSpeedUseCase observeAudiobookSpeedUseCase) {
    return new AudioPlayerSettingsViewModel(logFirebaseEventUseCase, setAudiobookSpeedUseCase, observeAudiobookSpeedUseCase);
  }
}

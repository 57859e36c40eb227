/*
 * Supplies SetAudiobookSpeedUseCase instances around the AudiobookPreferences resolved from the
 * injected provider at get time. ObserveAudiobookSpeedUseCase_Factory draws on the same
 * preferences type.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.AudiobookPreferences;

import javax.inject.Provider;

public final class SetAudiobookSpeedUseCase_Factory implements Factory<SetAudiobookSpeedUseCase> {
  private final Provider<AudiobookPreferences> audiobookPreferencesProvider;

  public SetAudiobookSpeedUseCase_Factory(Provider<AudiobookPreferences> audiobookPreferencesProvider) {
    this.audiobookPreferencesProvider = audiobookPreferencesProvider;
  }

  @Override
  public SetAudiobookSpeedUseCase get() {
    // Resolves the preferences on each call and wraps them in a new use case.
    return newInstance(audiobookPreferencesProvider.get());
  }

  public static SetAudiobookSpeedUseCase_Factory create(
      javax.inject.Provider<AudiobookPreferences> audiobookPreferencesProvider) {
    return new SetAudiobookSpeedUseCase_Factory(audiobookPreferencesProvider);
  }

  /**
   * Builds the use case directly from preferences the caller already holds.
   */
  public static SetAudiobookSpeedUseCase newInstance(AudiobookPreferences audiobookPreferences) {
    return new SetAudiobookSpeedUseCase(audiobookPreferences);
  }
}

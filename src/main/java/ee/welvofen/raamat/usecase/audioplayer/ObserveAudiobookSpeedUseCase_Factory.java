/*
 * Supplies ObserveAudiobookSpeedUseCase instances, each reading from the AudiobookPreferences that
 * the injected provider returns when get is called.
 */
package ee.welvofen.raamat.usecase.audioplayer;

import dagger.internal.Factory;

import ee.welvofen.raamat.data.local.AudiobookPreferences;

import javax.inject.Provider;

public final class ObserveAudiobookSpeedUseCase_Factory
    implements Factory<ObserveAudiobookSpeedUseCase> {
  private final Provider<AudiobookPreferences> audiobookPreferencesProvider;

  public ObserveAudiobookSpeedUseCase_Factory(
      Provider<AudiobookPreferences> audiobookPreferencesProvider) {
    this.audiobookPreferencesProvider = audiobookPreferencesProvider;
  }

  @Override
  public ObserveAudiobookSpeedUseCase get() {
    // Resolves the preferences and wraps them in a new use case on every call.
    return newInstance(audiobookPreferencesProvider.get());
  }

  public static ObserveAudiobookSpeedUseCase_Factory create(
      javax.inject.Provider<AudiobookPreferences> audiobookPreferencesProvider) {
    return new ObserveAudiobookSpeedUseCase_Factory(audiobookPreferencesProvider);
  }

  /**
   * Builds the use case directly from an AudiobookPreferences object the caller already holds.
   */
  public static ObserveAudiobookSpeedUseCase newInstance(
      AudiobookPreferences audiobookPreferences) {
    return new ObserveAudiobookSpeedUseCase(audiobookPreferences);
  }
}

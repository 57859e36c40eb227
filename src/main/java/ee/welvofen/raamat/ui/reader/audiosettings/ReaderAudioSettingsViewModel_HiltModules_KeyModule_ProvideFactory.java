/*
 * Exposes the audio settings view model's key string through Dagger's Factory interface, with get
 * delegating to the static provide.
 */
package ee.welvofen.raamat.ui.reader.audiosettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderAudioSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReaderAudioSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared, stateless instance from a nested holder class, which the JVM initialises
    // only on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Passes the module's string through a not-null check, so a null from KeyModule.provide fails
    // here and never reaches the set.
    return Preconditions.checkNotNullFromProvides(ReaderAudioSettingsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReaderAudioSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderAudioSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

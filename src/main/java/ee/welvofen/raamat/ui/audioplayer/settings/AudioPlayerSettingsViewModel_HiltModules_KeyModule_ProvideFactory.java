/*
 * Serves the KeyModule string through a Factory; get and provide both return it checked non-null,
 * and create always returns one shared instance.
 */
package ee.welvofen.raamat.ui.audioplayer.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayerSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudioPlayerSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AudioPlayerSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the shared instance only when create first touches it, and JVM class
   * initialisation runs that once.
   */
  private static final class InstanceHolder {
    private static final AudioPlayerSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioPlayerSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the AudioPlayerViewModel key string as a Factory. get() and the static provide() both
 * return KeyModule.provide() after a not-null check, and create() hands out one shared instance.
 */
package ee.welvofen.raamat.ui.audioplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AudioPlayerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built the first time create() touches this holder, and class initialization
   * ensures that happens only once, even across threads.
   */
  private static final class InstanceHolder {
    private static final AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

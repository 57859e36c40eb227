/*
 * Serves the KeyModule string through a Factory; get and provide both return it checked non-null,
 * and create always returns one shared instance.
 */
package ee.welvofen.raamat.ui.audioplayer.contents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayerContentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AudioPlayerContentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AudioPlayerContentsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the shared instance only when create first touches it, and JVM class
   * initialisation runs that once.
   */
  private static final class InstanceHolder {
    private static final AudioPlayerContentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AudioPlayerContentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

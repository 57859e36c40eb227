/*
 * Registers AudioPlayerSettingsViewModel in two halves: BindsModule puts it into a ViewModel map
 * and KeyModule adds its class-name string to a set.
 */
package ee.welvofen.raamat.ui.audioplayer.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioPlayerSettingsViewModel_HiltModules {
  private AudioPlayerSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule.provide returns are identical; keep them in step when
     * the view model class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.audioplayer.settings.AudioPlayerSettingsViewModel")
    public abstract ViewModel binds(AudioPlayerSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.audioplayer.settings.AudioPlayerSettingsViewModel";
    }
  }
}

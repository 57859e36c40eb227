/*
 * Puts AudioPlayerViewModel into Dagger's ViewModel map under its fully qualified class name
 * through BindsModule, and adds that same name to a string set through KeyModule.
 */
package ee.welvofen.raamat.ui.audioplayer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AudioPlayerViewModel_HiltModules {
  private AudioPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.audioplayer.AudioPlayerViewModel")
    public abstract ViewModel binds(AudioPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on BindsModule.binds, since both identify the same
      // view model.
      return "ee.welvofen.raamat.ui.audioplayer.AudioPlayerViewModel";
    }
  }
}

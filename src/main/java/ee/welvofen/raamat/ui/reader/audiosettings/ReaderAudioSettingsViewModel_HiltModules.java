/*
 * Registers ReaderAudioSettingsViewModel with Hilt's view model lookup in two parts. BindsModule
 * places the instance in a map of ViewModel keyed by the class's fully qualified name. KeyModule
 * adds that same name to a set of strings.
 */
package ee.welvofen.raamat.ui.reader.audiosettings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReaderAudioSettingsViewModel_HiltModules {
  private ReaderAudioSettingsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.reader.audiosettings.ReaderAudioSettingsViewModel")
    public abstract ViewModel binds(ReaderAudioSettingsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.reader.audiosettings.ReaderAudioSettingsViewModel";
    }
  }
}

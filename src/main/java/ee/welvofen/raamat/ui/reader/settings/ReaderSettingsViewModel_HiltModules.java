/*
 * Registers ReaderSettingsViewModel with Hilt's view-model multibindings. BindsModule puts the
 * injected instance into a map of ViewModel objects keyed by its fully qualified class name.
 * KeyModule adds the same name to a set of strings.
 */
package ee.welvofen.raamat.ui.reader.settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReaderSettingsViewModel_HiltModules {
  private ReaderSettingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key here and the one returned by KeyModule.provide are the same class name, so a
     * change to one must be made in both.
     */
    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.reader.settings.ReaderSettingsViewModel")
    public abstract ViewModel binds(ReaderSettingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.reader.settings.ReaderSettingsViewModel";
    }
  }
}

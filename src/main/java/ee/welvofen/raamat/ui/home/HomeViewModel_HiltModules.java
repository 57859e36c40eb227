/*
 * Registers HomeViewModel under one string key in two places. KeyModule adds the key to a set of
 * strings, and BindsModule puts HomeViewModel into a ViewModel map under that same key.
 */
package ee.welvofen.raamat.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the BindsModule map key below.
      return "ee.welvofen.raamat.ui.home.HomeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.home.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }
}

/*
 * Registers LibraryViewModel under one string key in two places. KeyModule contributes the key to
 * a string set, and BindsModule places LibraryViewModel into a ViewModel map under the same key.
 */
package ee.welvofen.raamat.ui.library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LibraryViewModel_HiltModules {
  private LibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the BindsModule map key below.
      return "ee.welvofen.raamat.ui.library.LibraryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.library.LibraryViewModel")
    public abstract ViewModel binds(LibraryViewModel vm);
  }
}

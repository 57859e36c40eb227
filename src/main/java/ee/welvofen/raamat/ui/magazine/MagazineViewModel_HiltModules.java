/*
 * Registers MagazineViewModel with Hilt through two modules: KeyModule adds its fully qualified
 * class name to a string set, and BindsModule puts the view model into a ViewModel map under that
 * same string key.
 */
package ee.welvofen.raamat.ui.magazine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MagazineViewModel_HiltModules {
  private MagazineViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey value below exactly.
      return "ee.welvofen.raamat.ui.magazine.MagazineViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.magazine.MagazineViewModel")
    public abstract ViewModel binds(MagazineViewModel vm);
  }
}

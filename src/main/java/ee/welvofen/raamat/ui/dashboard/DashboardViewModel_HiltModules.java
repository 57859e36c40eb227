/*
 * Registers DashboardViewModel through Dagger multibindings: BindsModule puts it into a
 * String-keyed ViewModel map, and KeyModule adds the same class-name string to a String set.
 */
package ee.welvofen.raamat.ui.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.dashboard.DashboardViewModel")
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay equal to the StringKey above so that the set entry names the map
      // key.
      return "ee.welvofen.raamat.ui.dashboard.DashboardViewModel";
    }
  }
}

/*
 * Registers UserListViewModel with Dagger multibindings. BindsModule maps it into ViewModel
 * bindings under its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package ee.welvofen.raamat.ui.user.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserListViewModel_HiltModules {
  private UserListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key is the same string that KeyModule.provide returns, so the map and set entries use
     * one name.
     */
    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.user.list.UserListViewModel")
    public abstract ViewModel binds(UserListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.user.list.UserListViewModel";
    }
  }
}

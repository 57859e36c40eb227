/*
 * Registers UserLoginProfileViewModel with Dagger multibindings in two halves. KeyModule adds the
 * class's fully qualified name to a set of strings. BindsModule puts the view model into a map of
 * ViewModel under that same string.
 */
package ee.welvofen.raamat.ui.user.login.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserLoginProfileViewModel_HiltModules {
  /**
   * The private constructor prevents instances, because the class only groups the nested modules.
   */
  private UserLoginProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.user.login.profile.UserLoginProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey value must equal the string from KeyModule.provide, so that the set entry and
     * the map entry name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.user.login.profile.UserLoginProfileViewModel")
    public abstract ViewModel binds(UserLoginProfileViewModel vm);
  }
}

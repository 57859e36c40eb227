/*
 * Registers UserProfileViewModel for Dagger multibindings. KeyModule contributes its fully
 * qualified name to a string set. BindsModule places the view model in a ViewModel map under that
 * identical key.
 */
package ee.welvofen.raamat.ui.user.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserProfileViewModel_HiltModules {
  /**
   * The private constructor prevents instances, because the outer class only groups the modules.
   */
  private UserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.user.profile.UserProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here must match the KeyModule string exactly, so that lookups by key find this
     * view model.
     */
    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.user.profile.UserProfileViewModel")
    public abstract ViewModel binds(UserProfileViewModel vm);
  }
}

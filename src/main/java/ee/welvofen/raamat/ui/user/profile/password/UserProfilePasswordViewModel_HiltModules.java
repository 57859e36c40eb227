/*
 * Holds two Dagger modules that register UserProfilePasswordViewModel under its fully qualified
 * class name. BindsModule adds the view model to a map of ViewModel keyed by that name, and
 * KeyModule contributes the same name to a set of strings.
 */
package ee.welvofen.raamat.ui.user.profile.password;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserProfilePasswordViewModel_HiltModules {
  private UserProfilePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.user.profile.password.UserProfilePasswordViewModel")
    public abstract ViewModel binds(UserProfilePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the StringKey on binds above, so that the set entry names the
      // map key.
      return "ee.welvofen.raamat.ui.user.profile.password.UserProfilePasswordViewModel";
    }
  }
}

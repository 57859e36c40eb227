/*
 * Registers UserProfileVoucherViewModel with Hilt's view model lookup, using its fully qualified
 * class name as the key. BindsModule puts the view model into a map of ViewModel entries under
 * that string. KeyModule adds the same string to a set of keys.
 */
package ee.welvofen.raamat.ui.user.profile.voucher;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserProfileVoucherViewModel_HiltModules {
  private UserProfileVoucherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.user.profile.voucher.UserProfileVoucherViewModel")
    public abstract ViewModel binds(UserProfileVoucherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.user.profile.voucher.UserProfileVoucherViewModel";
    }
  }
}

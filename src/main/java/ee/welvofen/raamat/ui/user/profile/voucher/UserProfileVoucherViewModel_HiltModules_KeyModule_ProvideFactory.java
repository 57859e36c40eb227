/*
 * Supplies the view model key string from KeyModule.provide as a Factory, through one shared
 * instance.
 */
package ee.welvofen.raamat.ui.user.profile.voucher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileVoucherViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserProfileVoucherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates this instance on first use, and the factory holds no state, so one
    // object serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of passing a null key on to the set binding.
    return Preconditions.checkNotNullFromProvides(UserProfileVoucherViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserProfileVoucherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileVoucherViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

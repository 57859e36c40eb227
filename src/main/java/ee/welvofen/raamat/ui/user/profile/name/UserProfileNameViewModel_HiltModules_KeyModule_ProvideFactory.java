/*
 * Supplies the view model's key string to Dagger through one shared factory. Both get and the
 * static provide return KeyModule.provide after a null check that throws on null. create returns
 * the single instance, which InstanceHolder builds lazily on first use.
 */
package ee.welvofen.raamat.ui.user.profile.name;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserProfileNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserProfileNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserProfileNameViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserProfileNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserProfileNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the class-name string from UserDetailsViewModel_HiltModules.KeyModule as a Dagger
 * Factory through one shared instance.
 */
package ee.welvofen.raamat.ui.user.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every call returns the same instance. The JVM builds it
    // lazily when InstanceHolder is first used.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null. The string literal
    // returned here is never null.
    return Preconditions.checkNotNullFromProvides(UserDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

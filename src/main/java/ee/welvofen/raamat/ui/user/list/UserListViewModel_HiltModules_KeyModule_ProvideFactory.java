/*
 * Exposes the class-name string from UserListViewModel_HiltModules.KeyModule as a Dagger Factory
 * through one shared instance.
 */
package ee.welvofen.raamat.ui.user.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so the same instance is returned every time. The JVM builds it
    // lazily when InstanceHolder first loads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method returns null. The literal it returns here is never null.
    return Preconditions.checkNotNullFromProvides(UserListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

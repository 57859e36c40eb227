/*
 * Exposes the UserReviewsViewModel key string from KeyModule.provide as a Factory backed by a
 * single shared instance.
 */
package ee.welvofen.raamat.ui.user.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserReviewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserReviewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so the holder's lazily created object is reused for every request.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(UserReviewsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserReviewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserReviewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

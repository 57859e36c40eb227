/*
 * Exposes the class-name string from UserDetailsReviewsViewModel_HiltModules.KeyModule as a Dagger
 * Factory backed by a single shared instance.
 */
package ee.welvofen.raamat.ui.user.details.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDetailsReviewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserDetailsReviewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory keeps no state, so every call returns the same instance. The JVM creates it
    // lazily on first access to InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the provides method yields null. The constant string it returns here is never
    // null.
    return Preconditions.checkNotNullFromProvides(UserDetailsReviewsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UserDetailsReviewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserDetailsReviewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

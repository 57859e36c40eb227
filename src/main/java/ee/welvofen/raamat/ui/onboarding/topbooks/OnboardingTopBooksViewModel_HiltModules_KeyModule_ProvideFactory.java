/*
 * Supplies the top-books KeyModule's key string through a stateless factory shared as one
 * instance.
 */
package ee.welvofen.raamat.ui.onboarding.topbooks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingTopBooksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnboardingTopBooksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so no null key is handed out.
    return Preconditions.checkNotNullFromProvides(OnboardingTopBooksViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class loading delays creating INSTANCE until create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final OnboardingTopBooksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingTopBooksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

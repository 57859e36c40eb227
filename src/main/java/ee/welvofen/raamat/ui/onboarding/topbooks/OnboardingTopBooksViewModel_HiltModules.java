/*
 * Registers OnboardingTopBooksViewModel with Hilt through two modules: KeyModule contributes its
 * fully qualified class name to a string set, and BindsModule puts the view model into a ViewModel
 * map under that identical string key.
 */
package ee.welvofen.raamat.ui.onboarding.topbooks;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingTopBooksViewModel_HiltModules {
  private OnboardingTopBooksViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Renaming or moving the class requires changing this and the @StringKey together.
      return "ee.welvofen.raamat.ui.onboarding.topbooks.OnboardingTopBooksViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.onboarding.topbooks.OnboardingTopBooksViewModel")
    public abstract ViewModel binds(OnboardingTopBooksViewModel vm);
  }
}

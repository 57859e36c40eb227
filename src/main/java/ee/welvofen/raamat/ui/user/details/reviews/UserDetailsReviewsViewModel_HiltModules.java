/*
 * Registers UserDetailsReviewsViewModel with Dagger multibindings. BindsModule contributes it to a
 * map of ViewModel bindings keyed by its fully qualified class name, and KeyModule contributes
 * that same name to a set of strings.
 */
package ee.welvofen.raamat.ui.user.details.reviews;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserDetailsReviewsViewModel_HiltModules {
  private UserDetailsReviewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string equals the value KeyModule.provide returns, so the map entry and the set
     * entry share one name.
     */
    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.user.details.reviews.UserDetailsReviewsViewModel")
    public abstract ViewModel binds(UserDetailsReviewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.user.details.reviews.UserDetailsReviewsViewModel";
    }
  }
}

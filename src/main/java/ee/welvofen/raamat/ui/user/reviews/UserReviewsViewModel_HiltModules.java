/*
 * Registers UserReviewsViewModel with Hilt's view model lookup, keyed by its fully qualified class
 * name. BindsModule binds the view model into a ViewModel map under that key. KeyModule
 * contributes the same string to a key set.
 */
package ee.welvofen.raamat.ui.user.reviews;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserReviewsViewModel_HiltModules {
  private UserReviewsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.user.reviews.UserReviewsViewModel")
    public abstract ViewModel binds(UserReviewsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds so the set and map refer to the same entry.
      return "ee.welvofen.raamat.ui.user.reviews.UserReviewsViewModel";
    }
  }
}

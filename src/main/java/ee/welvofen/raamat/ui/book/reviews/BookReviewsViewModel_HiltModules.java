/*
 * Registers BookReviewsViewModel in two Dagger modules. KeyModule contributes the class's fully
 * qualified name to a string set, and BindsModule binds the view model into a ViewModel map under
 * that same name. If the two strings diverge, the key set and the map no longer line up.
 */
package ee.welvofen.raamat.ui.book.reviews;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookReviewsViewModel_HiltModules {
  private BookReviewsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.book.reviews.BookReviewsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.book.reviews.BookReviewsViewModel")
    public abstract ViewModel binds(BookReviewsViewModel vm);
  }
}

/*
 * Registers BookDetailsViewModel through two modules: one binds it into a string-keyed map of
 * ViewModel, and the other adds that same key to a set of strings.
 */
package ee.welvofen.raamat.ui.book.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookDetailsViewModel_HiltModules {
  private BookDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.book.details.BookDetailsViewModel")
    public abstract ViewModel binds(BookDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must stay identical to the map key above; otherwise the set would name a key that the
      // map does not contain.
      return "ee.welvofen.raamat.ui.book.details.BookDetailsViewModel";
    }
  }
}

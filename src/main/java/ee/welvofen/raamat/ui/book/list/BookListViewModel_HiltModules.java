/*
 * Registers BookListViewModel with Hilt's view model lookup through two Dagger modules. KeyModule
 * adds the class name to a set of strings, and BindsModule maps that same string to the view
 * model. The two strings must stay identical for the lookup to match.
 */
package ee.welvofen.raamat.ui.book.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookListViewModel_HiltModules {
  private BookListViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.book.list.BookListViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.book.list.BookListViewModel")
    public abstract ViewModel binds(BookListViewModel vm);
  }
}

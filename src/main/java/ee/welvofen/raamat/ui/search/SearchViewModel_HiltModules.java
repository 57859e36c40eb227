/*
 * Registers SearchViewModel with Hilt's view-model multibindings. BindsModule maps the instance as
 * a ViewModel under its class name, and KeyModule contributes that same name to a set of strings.
 */
package ee.welvofen.raamat.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string returned by KeyModule.provide below. Both are
     * the fully qualified class name.
     */
    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.search.SearchViewModel";
    }
  }
}

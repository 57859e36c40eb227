/*
 * Registers ReaderViewModel for Hilt's view model lookup. KeyModule adds the class's fully
 * qualified name to a set of strings, and BindsModule maps the same string to ReaderViewModel as a
 * ViewModel.
 */
package ee.welvofen.raamat.ui.reader;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReaderViewModel_HiltModules {
  private ReaderViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.reader.ReaderViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.reader.ReaderViewModel")
    public abstract ViewModel binds(ReaderViewModel vm);
  }
}

/*
 * Registers ReaderContentsViewModel with Hilt's view model lookup. BindsModule maps the class's
 * fully qualified name to the ViewModel instance, and KeyModule contributes that same name to a
 * string set.
 */
package ee.welvofen.raamat.ui.reader.contents;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReaderContentsViewModel_HiltModules {
  private ReaderContentsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("ee.welvofen.raamat.ui.reader.contents.ReaderContentsViewModel")
    public abstract ViewModel binds(ReaderContentsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "ee.welvofen.raamat.ui.reader.contents.ReaderContentsViewModel";
    }
  }
}

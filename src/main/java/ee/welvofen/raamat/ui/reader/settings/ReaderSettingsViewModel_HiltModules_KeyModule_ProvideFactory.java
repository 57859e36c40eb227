/*
 * Supplies the ReaderSettingsViewModel key string to Dagger through a stateless singleton factory.
 * get() delegates to KeyModule.provide and rejects a null result.
 */
package ee.welvofen.raamat.ui.reader.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReaderSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null can never reach
    // the string set.
    return Preconditions.checkNotNullFromProvides(ReaderSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A holder class delays creating the single instance until create() first runs, because the JVM
   * initializes it lazily.
   */
  private static final class InstanceHolder {
    private static final ReaderSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

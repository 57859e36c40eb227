/*
 * Serves the ReaderViewModel key string from KeyModule.provide as a Dagger factory. get and the
 * static provide both call it, and checkNotNullFromProvides rejects a null result.
 */
package ee.welvofen.raamat.ui.reader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReaderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReaderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, so the single shared
   * factory is created lazily, and the class loader makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ReaderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes the contents view model's key string as a Dagger Factory, with get forwarding to the
 * static provide.
 */
package ee.welvofen.raamat.ui.reader.contents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderContentsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReaderContentsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out a single shared instance, created lazily when the nested holder class is first
    // loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Applies a not-null check to the module's result, so a null key would fail at this point.
    return Preconditions.checkNotNullFromProvides(ReaderContentsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReaderContentsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReaderContentsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

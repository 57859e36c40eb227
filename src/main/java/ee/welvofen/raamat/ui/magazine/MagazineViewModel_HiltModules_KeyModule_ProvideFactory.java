/*
 * Supplies KeyModule's key string through a stateless factory shared as one instance.
 */
package ee.welvofen.raamat.ui.magazine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MagazineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MagazineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so consumers never receive a null key.
    return Preconditions.checkNotNullFromProvides(MagazineViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class loading defers creating INSTANCE until create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final MagazineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MagazineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

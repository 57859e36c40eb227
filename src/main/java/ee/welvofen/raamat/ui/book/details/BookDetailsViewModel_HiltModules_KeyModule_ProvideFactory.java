/*
 * Supplies KeyModule's class-name string to Dagger as a Factory; get() and provide() both return
 * it after a null check.
 */
package ee.welvofen.raamat.ui.book.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // key.
    return Preconditions.checkNotNullFromProvides(BookDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized on the first create() call, giving one lazily built shared
   * instance. The factory has no state, so sharing it changes nothing.
   */
  private static final class InstanceHolder {
    private static final BookDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

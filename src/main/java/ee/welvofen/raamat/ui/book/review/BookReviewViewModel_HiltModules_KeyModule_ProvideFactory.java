/*
 * Supplies the view model's key string from KeyModule.provide as a Dagger factory. create always
 * returns one shared instance, which a nested holder class builds lazily on first use. provide
 * throws if the module ever returns null.
 */
package ee.welvofen.raamat.ui.book.review;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookReviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

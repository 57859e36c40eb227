/*
 * Dagger factory that supplies the string from KeyModule.provide(). create() returns one shared,
 * stateless instance that the holder class builds on first use. provide() rejects a null result
 * through Preconditions.checkNotNullFromProvides.
 */
package ee.welvofen.raamat.ui.book.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

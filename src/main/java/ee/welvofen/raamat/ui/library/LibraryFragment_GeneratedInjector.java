/*
 * Interface with one method that takes a LibraryFragment to inject into.
 */
package ee.welvofen.raamat.ui.library;

public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}

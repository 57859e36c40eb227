/*
 * Declares the single entry point that takes a ReaderFragment and injects its dependencies.
 */
package ee.welvofen.raamat.ui.reader;

public interface ReaderFragment_GeneratedInjector {
  void injectReaderFragment(ReaderFragment readerFragment);
}

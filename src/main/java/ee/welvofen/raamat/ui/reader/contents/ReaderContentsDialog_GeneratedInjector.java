/*
 * Declares the one method through which a ReaderContentsDialog instance receives its injected
 * members.
 */
package ee.welvofen.raamat.ui.reader.contents;

public interface ReaderContentsDialog_GeneratedInjector {
  void injectReaderContentsDialog(ReaderContentsDialog readerContentsDialog);
}

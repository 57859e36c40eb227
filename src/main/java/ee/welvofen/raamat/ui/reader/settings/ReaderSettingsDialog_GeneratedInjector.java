/*
 * Declares one method that fills in the injected members of a ReaderSettingsDialog.
 */
package ee.welvofen.raamat.ui.reader.settings;

public interface ReaderSettingsDialog_GeneratedInjector {
  void injectReaderSettingsDialog(ReaderSettingsDialog readerSettingsDialog);
}

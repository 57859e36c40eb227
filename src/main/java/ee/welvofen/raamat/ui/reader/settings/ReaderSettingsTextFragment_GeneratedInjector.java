/*
 * Declares one method that fills in the injected members of a ReaderSettingsTextFragment.
 */
package ee.welvofen.raamat.ui.reader.settings;

public interface ReaderSettingsTextFragment_GeneratedInjector {
  void injectReaderSettingsTextFragment(ReaderSettingsTextFragment readerSettingsTextFragment);
}

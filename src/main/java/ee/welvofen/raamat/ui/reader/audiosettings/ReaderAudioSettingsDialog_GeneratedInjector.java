/*
 * Declares the one method through which a ReaderAudioSettingsDialog instance receives its injected
 * members.
 */
package ee.welvofen.raamat.ui.reader.audiosettings;

public interface ReaderAudioSettingsDialog_GeneratedInjector {
  void injectReaderAudioSettingsDialog(ReaderAudioSettingsDialog readerAudioSettingsDialog);
}

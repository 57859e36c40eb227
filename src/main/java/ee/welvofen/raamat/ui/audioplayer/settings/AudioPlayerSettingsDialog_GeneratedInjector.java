/*
 * Declares one injection entry point that fills an AudioPlayerSettingsDialog's injected members.
 */
package ee.welvofen.raamat.ui.audioplayer.settings;

public interface AudioPlayerSettingsDialog_GeneratedInjector {
  void injectAudioPlayerSettingsDialog(AudioPlayerSettingsDialog audioPlayerSettingsDialog);
}

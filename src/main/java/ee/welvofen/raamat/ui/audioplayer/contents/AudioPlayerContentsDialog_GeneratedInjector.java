/*
 * Declares one injection entry point that fills an AudioPlayerContentsDialog's injected members.
 */
package ee.welvofen.raamat.ui.audioplayer.contents;

public interface AudioPlayerContentsDialog_GeneratedInjector {
  void injectAudioPlayerContentsDialog(AudioPlayerContentsDialog audioPlayerContentsDialog);
}

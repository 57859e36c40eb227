/*
 * Declares the single method through which an AudioPlayerFragment receives its injected
 * dependencies.
 */
package ee.welvofen.raamat.ui.audioplayer;

public interface AudioPlayerFragment_GeneratedInjector {
  void injectAudioPlayerFragment(AudioPlayerFragment audioPlayerFragment);
}

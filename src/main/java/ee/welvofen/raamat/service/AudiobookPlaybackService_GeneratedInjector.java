/*
 * Declares one hook that fills a given AudiobookPlaybackService with its dependencies.
 */
package ee.welvofen.raamat.service;

public interface AudiobookPlaybackService_GeneratedInjector {
  void injectAudiobookPlaybackService(AudiobookPlaybackService audiobookPlaybackService);
}

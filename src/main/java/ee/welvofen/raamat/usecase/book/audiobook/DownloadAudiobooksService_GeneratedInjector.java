/*
 * Declares the single hook through which a component injects fields into a
 * DownloadAudiobooksService.
 */
package ee.welvofen.raamat.usecase.book.audiobook;

public interface DownloadAudiobooksService_GeneratedInjector {
  void injectDownloadAudiobooksService(DownloadAudiobooksService downloadAudiobooksService);
}

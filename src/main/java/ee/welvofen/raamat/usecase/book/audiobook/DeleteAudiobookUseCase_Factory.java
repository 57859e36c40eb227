/*
 * Supplies DeleteAudiobookUseCase objects that need three collaborators:
 * GetMediaItemsForBookUseCase, a Media3 DownloadManager and UpdateOpenBookDownloadStateUseCase.
 * The three providers are stored at construction and resolved only inside get(), with one get()
 * call on each, and the results go to newInstance, which builds a new use case. create() is the
 * static form of the constructor, and newInstance lets callers that already hold the three objects
 * skip the providers.
 */
package ee.welvofen.raamat.usecase.book.audiobook;

import androidx.media3.exoplayer.offline.DownloadManager;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.audioplayer.GetMediaItemsForBookUseCase;
import ee.welvofen.raamat.usecase.userbook.UpdateOpenBookDownloadStateUseCase;

import javax.inject.Provider;

public final class DeleteAudiobookUseCase_Factory implements Factory<DeleteAudiobookUseCase> {
  private final Provider<GetMediaItemsForBookUseCase> getMediaItemsForBookUseCaseProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider;

  public DeleteAudiobookUseCase_Factory(
      Provider<GetMediaItemsForBookUseCase> getMediaItemsForBookUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider) {
    this.getMediaItemsForBookUseCaseProvider = getMediaItemsForBookUseCaseProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.updateOpenBookDownloadStateUseCaseProvider = updateOpenBookDownloadStateUseCaseProvider;
  }

  @Override
  public DeleteAudiobookUseCase get() {
    // Providers are read left to right in the order newInstance declares its parameters. Because
    // the three types differ, reordering them here without matching newInstance would fail to
    // compile rather than misbehave at run time.
    return newInstance(getMediaItemsForBookUseCaseProvider.get(), downloadManagerProvider.get(), updateOpenBookDownloadStateUseCaseProvider.get());
  }

  public static DeleteAudiobookUseCase_Factory create(
      Provider<GetMediaItemsForBookUseCase> getMediaItemsForBookUseCaseProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider) {
    return new DeleteAudiobookUseCase_Factory(getMediaItemsForBookUseCaseProvider, downloadManagerProvider, updateOpenBookDownloadStateUseCaseProvider);
  }

  public static DeleteAudiobookUseCase newInstance(
      GetMediaItemsForBookUseCase getMediaItemsForBookUseCase, DownloadManager downloadManager,
      UpdateOpenBookDownloadStateUseCase updateOpenBookDownloadStateUseCase) {
    return new DeleteAudiobookUseCase(getMediaItemsForBookUseCase, downloadManager, updateOpenBookDownloadStateUseCase);
  }
}

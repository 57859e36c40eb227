/*
 * Supplies DownloadAudiobookUseCase objects from an Android Context plus the same two use case
 * collaborators that the delete factory takes, GetMediaItemsForBookUseCase and
 * UpdateOpenBookDownloadStateUseCase. The providers are kept unresolved in final fields and are
 * read only in get(), which forwards the three values to newInstance and so yields a new use case
 * per call. Which Context is passed depends entirely on the binding behind contextProvider; this
 * class makes no choice of its own.
 */
package ee.welvofen.raamat.usecase.book.audiobook;

import android.content.Context;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.audioplayer.GetMediaItemsForBookUseCase;
import ee.welvofen.raamat.usecase.userbook.UpdateOpenBookDownloadStateUseCase;

import javax.inject.Provider;

public final class DownloadAudiobookUseCase_Factory implements Factory<DownloadAudiobookUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<GetMediaItemsForBookUseCase> getMediaItemsForBookUseCaseProvider;

  private final Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider;

  public DownloadAudiobookUseCase_Factory(Provider<Context> contextProvider,
      Provider<GetMediaItemsForBookUseCase> getMediaItemsForBookUseCaseProvider,
      Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.getMediaItemsForBookUseCaseProvider = getMediaItemsForBookUseCaseProvider;
    this.updateOpenBookDownloadStateUseCaseProvider = updateOpenBookDownloadStateUseCaseProvider;
  }

  @Override
  public DownloadAudiobookUseCase get() {
    // Each provider is read once per get(), in parameter order: context, then media items, then
    // download state.
    return newInstance(contextProvider.get(), getMediaItemsForBookUseCaseProvider.get(), updateOpenBookDownloadStateUseCaseProvider.get());
  }

  public static DownloadAudiobookUseCase_Factory create(Provider<Context> contextProvider,
      Provider<GetMediaItemsForBookUseCase> getMediaItemsForBookUseCaseProvider,
      Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider) {
    return new DownloadAudiobookUseCase_Factory(contextProvider, getMediaItemsForBookUseCaseProvider, updateOpenBookDownloadStateUseCaseProvider);
  }

  public static DownloadAudiobookUseCase newInstance(Context context,
      GetMediaItemsForBookUseCase getMediaItemsForBookUseCase,
      UpdateOpenBookDownloadStateUseCase updateOpenBookDownloadStateUseCase) {
    return new DownloadAudiobookUseCase(context, getMediaItemsForBookUseCase, updateOpenBookDownloadStateUseCase);
  }
}

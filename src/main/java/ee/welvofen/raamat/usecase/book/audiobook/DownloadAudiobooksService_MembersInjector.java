/*
 * Fills three fields of an existing DownloadAudiobooksService: the Media3 DownloadManager, an
 * application CoroutineScope and UpdateOpenBookDownloadStateUseCase. injectMembers resolves each
 * provider and hands the value to a static inject method that assigns the field directly. For
 * those assignments to work, the fields must be visible to this package, and they stay unset until
 * injectMembers has run. Each static method can also be called on its own to set a single field.
 */
package ee.welvofen.raamat.usecase.book.audiobook;

import androidx.media3.exoplayer.offline.DownloadManager;

import dagger.MembersInjector;

import ee.welvofen.raamat.usecase.userbook.UpdateOpenBookDownloadStateUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DownloadAudiobooksService_MembersInjector implements MembersInjector<DownloadAudiobooksService> {
  private final Provider<DownloadManager> downloadManagerImplProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider;

  public DownloadAudiobooksService_MembersInjector(
      Provider<DownloadManager> downloadManagerImplProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider) {
    this.downloadManagerImplProvider = downloadManagerImplProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.updateOpenBookDownloadStateUseCaseProvider = updateOpenBookDownloadStateUseCaseProvider;
  }

  public static MembersInjector<DownloadAudiobooksService> create(
      Provider<DownloadManager> downloadManagerImplProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<UpdateOpenBookDownloadStateUseCase> updateOpenBookDownloadStateUseCaseProvider) {
    return new DownloadAudiobooksService_MembersInjector(downloadManagerImplProvider, applicationScopeProvider, updateOpenBookDownloadStateUseCaseProvider);
  }

  @Override
  public void injectMembers(DownloadAudiobooksService instance) {
    // Each provider is resolved just before its own assignment. If one get() throws, the fields
    // earlier in this sequence are already set and the later ones stay unset.
    injectDownloadManagerImpl(instance, downloadManagerImplProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectUpdateOpenBookDownloadStateUseCase(instance, updateOpenBookDownloadStateUseCaseProvider.get());
  }

  public static void injectDownloadManagerImpl(DownloadAudiobooksService instance,
      DownloadManager downloadManagerImpl) {
    // The value is written straight into the field with no null check, so a null from the provider
    // is stored as it is.
    instance.downloadManagerImpl = downloadManagerImpl;
  }

  public static void injectApplicationScope(DownloadAudiobooksService instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectUpdateOpenBookDownloadStateUseCase(DownloadAudiobooksService instance,
      UpdateOpenBookDownloadStateUseCase updateOpenBookDownloadStateUseCase) {
    instance.updateOpenBookDownloadStateUseCase = updateOpenBookDownloadStateUseCase;
  }
}

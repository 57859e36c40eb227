/*
 * Fills the saveAudiobookBookmarkUseCase field of an already constructed MiniPlayerView.
 * injectMembers reads the single Provider and delegates to the static setter. The setter writes
 * the field directly, so that field cannot be private.
 */
package ee.welvofen.raamat.ui.home.miniplayer;

import dagger.MembersInjector;

import ee.welvofen.raamat.usecase.audioplayer.SaveAudiobookBookmarkUseCase;

import javax.inject.Provider;

public final class MiniPlayerView_MembersInjector implements MembersInjector<MiniPlayerView> {
  private final Provider<SaveAudiobookBookmarkUseCase> saveAudiobookBookmarkUseCaseProvider;

  public MiniPlayerView_MembersInjector(
      Provider<SaveAudiobookBookmarkUseCase> saveAudiobookBookmarkUseCaseProvider) {
    this.saveAudiobookBookmarkUseCaseProvider = saveAudiobookBookmarkUseCaseProvider;
  }

  public static MembersInjector<MiniPlayerView> create(
      Provider<SaveAudiobookBookmarkUseCase> saveAudiobookBookmarkUseCaseProvider) {
    return new MiniPlayerView_MembersInjector(saveAudiobookBookmarkUseCaseProvider);
  }

  /**
   * Reads the provider on every call. Injecting the same view twice replaces the field with
   * whatever the provider returns at that moment.
   */
  @Override
  public void injectMembers(MiniPlayerView instance) {
    injectSaveAudiobookBookmarkUseCase(instance, saveAudiobookBookmarkUseCaseProvider.get());
  }

  public static void injectSaveAudiobookBookmarkUseCase(MiniPlayerView instance,
      SaveAudiobookBookmarkUseCase saveAudiobookBookmarkUseCase) {
    instance.saveAudiobookBookmarkUseCase = saveAudiobookBookmarkUseCase;
  }
}

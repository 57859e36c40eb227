/*
 * Builds AudioPlayerViewModel instances for dependency injection from twelve providers: a
 * SavedStateHandle followed by eleven use cases. The constructor only stores the providers. get()
 * resolves every provider and hands the twelve values to newInstance, which calls the view model
 * constructor. create is a static equivalent of the constructor. The fields are final and nothing
 * is cached between calls, so one factory can produce any number of view models, each built from
 * freshly requested values.
 */
package ee.welvofen.raamat.ui.audioplayer;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.audioplayer.GetAudiobookBookmarkUseCase;
import ee.welvofen.raamat.usecase.audioplayer.GetMediaItemForBookPreviewUseCase;
import ee.welvofen.raamat.usecase.audioplayer.GetMediaItemsForBookUseCase;
import ee.welvofen.raamat.usecase.audioplayer.PreCacheAudioUseCase;
import ee.welvofen.raamat.usecase.audioplayer.SaveAudiobookBookmarkUseCase;
import ee.welvofen.raamat.usecase.book.ObserveBookDetailsUseCase;
import ee.welvofen.raamat.usecase.book.ObserveBookUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.user.ObserveLoginStateUseCase;
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase;
import ee.welvofen.raamat.usecase.userbook.AddToCompletedUseCase;

import javax.inject.Provider;

public final class AudioPlayerViewModel_Factory implements Factory<AudioPlayerViewModel> {
  /**
   * Each field keeps its provider untouched, so building the factory creates none of the
   * dependencies; they are only requested when get() runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider;

  private final Provider<ObserveBookUseCase> observeBookUseCaseProvider;

  private final Provider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  private final Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider;

  private final Provider<GetMediaItemsForBookUseCase> getMediaItemsForBookUseCaseProvider;

  private final Provider<GetMediaItemForBookPreviewUseCase> getMediaItemsForBookPreviewUseCaseProvider;

  private final Provider<GetAudiobookBookmarkUseCase> getAudiobookBookmarkUseCaseProvider;

  private final Provider<SaveAudiobookBookmarkUseCase> saveAudiobookBookmarkUseCaseProvider;

  private final Provider<AddToCompletedUseCase> addToCompletedUseCaseProvider;

  private final Provider<PreCacheAudioUseCase> preCacheAudioUseCaseProvider;

  /**
   * The parameter order here, in create and in newInstance is the same, and each field takes its
   * like-named parameter. Adding a dependency means extending all three signatures, the field list
   * and both call sites.
   */
  public AudioPlayerViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider,
      Provider<ObserveBookUseCase> observeBookUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider,
      Provider<GetMediaItemsForBookUseCase> getMediaItemsForBookUseCaseProvider,
      Provider<GetMediaItemForBookPreviewUseCase> getMediaItemsForBookPreviewUseCaseProvider,
      Provider<GetAudiobookBookmarkUseCase> getAudiobookBookmarkUseCaseProvider,
      Provider<SaveAudiobookBookmarkUseCase> saveAudiobookBookmarkUseCaseProvider,
      Provider<AddToCompletedUseCase> addToCompletedUseCaseProvider,
      Provider<PreCacheAudioUseCase> preCacheAudioUseCaseProvider) {
    // Plain assignments with no null checks: a null provider is only noticed when get()
    // dereferences it.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeLoginStateUseCaseProvider = observeLoginStateUseCaseProvider;
    this.observeBookUseCaseProvider = observeBookUseCaseProvider;
    this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
    this.observeBookDetailsUseCaseProvider = observeBookDetailsUseCaseProvider;
    this.getMediaItemsForBookUseCaseProvider = getMediaItemsForBookUseCaseProvider;
    this.getMediaItemsForBookPreviewUseCaseProvider = getMediaItemsForBookPreviewUseCaseProvider;
    this.getAudiobookBookmarkUseCaseProvider = getAudiobookBookmarkUseCaseProvider;
    this.saveAudiobookBookmarkUseCaseProvider = saveAudiobookBookmarkUseCaseProvider;
    this.addToCompletedUseCaseProvider = addToCompletedUseCaseProvider;
    this.preCacheAudioUseCaseProvider = preCacheAudioUseCaseProvider;
  }

  @Override
  public AudioPlayerViewModel get() {
    // Resolves the providers left to right in parameter order on every call and builds a new view
    // model from the results. If any provider throws, no view model is built and the exception
    // propagates to the caller.
    return newInstance(savedStateHandleProvider.get(), logFirebaseEventUseCaseProvider.get(), observeLoginStateUseCaseProvider.get(), observeBookUseCaseProvider.get(), observeProfileUseCaseProvider.get(), observeBookDetailsUseCaseProvider.get(), getMediaItemsForBookUseCaseProvider.get(), getMediaItemsForBookPreviewUseCaseProvider.get(), getAudiobookBookmarkUseCaseProvider.get(), saveAudiobookBookmarkUseCaseProvider.get(), addToCompletedUseCaseProvider.get(), preCacheAudioUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call and does no caching, unlike the single shared instance
   * handed out by the key module's provide factory.
   */
  public static AudioPlayerViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveLoginStateUseCase> observeLoginStateUseCaseProvider,
      Provider<ObserveBookUseCase> observeBookUseCaseProvider,
      Provider<ObserveProfileUseCase> observeProfileUseCaseProvider,
      Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider,
      Provider<GetMediaItemsForBookUseCase> getMediaItemsForBookUseCaseProvider,
      Provider<GetMediaItemForBookPreviewUseCase> getMediaItemsForBookPreviewUseCaseProvider,
      Provider<GetAudiobookBookmarkUseCase> getAudiobookBookmarkUseCaseProvider,
      Provider<SaveAudiobookBookmarkUseCase> saveAudiobookBookmarkUseCaseProvider,
      Provider<AddToCompletedUseCase> addToCompletedUseCaseProvider,
      Provider<PreCacheAudioUseCase> preCacheAudioUseCaseProvider) {
    return new AudioPlayerViewModel_Factory(savedStateHandleProvider, logFirebaseEventUseCaseProvider, observeLoginStateUseCaseProvider, observeBookUseCaseProvider, observeProfileUseCaseProvider, observeBookDetailsUseCaseProvider, getMediaItemsForBookUseCaseProvider, getMediaItemsForBookPreviewUseCaseProvider, getAudiobookBookmarkUseCaseProvider, saveAudiobookBookmarkUseCaseProvider, addToCompletedUseCaseProvider, preCacheAudioUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds, without any
   * providers. get() also goes through this method, so the constructor call appears in one place
   * only.
   */
  public static AudioPlayerViewModel newInstance(SavedStateHandle savedStateHandle,
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      ObserveLoginStateUseCase observeLoginStateUseCase, ObserveBookUseCase observeBookUseCase,
      ObserveProfileUseCase observeProfileUseCase,
      ObserveBookDetailsUseCase observeBookDetailsUseCase,
      GetMediaItemsForBookUseCase getMediaItemsForBookUseCase,
      GetMediaItemForBookPreviewUseCase getMediaItemsForBookPreviewUseCase,
      GetAudiobookBookmarkUseCase getAudiobookBookmarkUseCase,
      SaveAudiobookBookmarkUseCase saveAudiobookBookmarkUseCase,
      AddToCompletedUseCase addToCompletedUseCase, PreCacheAudioUseCase preCacheAudioUseCase) {
    // Arguments are positional and must match the AudioPlayerViewModel constructor. Because all
    // twelve parameter types differ, a swapped pair fails to compile instead of passing the wrong
    // object.
    return new AudioPlayerViewModel(savedStateHandle, logFirebaseEventUseCase, observeLoginStateUseCase, observeBookUseCase, observeProfileUseCase, observeBookDetailsUseCase, getMediaItemsForBookUseCase, getMediaItemsForBookPreviewUseCase, getAudiobookBookmarkUseCase, saveAudiobookBookmarkUseCase, addToCompletedUseCase, preCacheAudioUseCase);
  }
}

/*
 * Builds AudioPlayerContentsViewModel instances: three providers are stored at construction, and
 * each get() call pulls one value from each provider and hands them to newInstance in constructor
 * order.
 */
package ee.welvofen.raamat.ui.audioplayer.contents;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.audioplayer.ObserveChaptersUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;

import javax.inject.Provider;

public final class AudioPlayerContentsViewModel_Factory implements Factory<AudioPlayerContentsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  /**
   * Despite the field name, this supplies ObserveChaptersUseCase, which becomes the view model's
   * third constructor argument.
   */
  private final Provider<ObserveChaptersUseCase> observeNrOfChaptersUseCaseProvider;

  public AudioPlayerContentsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveChaptersUseCase> observeNrOfChaptersUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeNrOfChaptersUseCaseProvider = observeNrOfChaptersUseCaseProvider;
  }

  @Override
  public AudioPlayerContentsViewModel get() {
    // Providers are read on every call, so whether two view models share use-case objects depends
    // on each provider's own scoping, not on this factory.
    return newInstance(savedStateHandleProvider.get(), logFirebaseEventUseCaseProvider.get(), observeNrOfChaptersUseCaseProvider.get());
  }

  public static AudioPlayerContentsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveChaptersUseCase> observeNrOfChaptersUseCaseProvider) {
    return new AudioPlayerContentsViewModel_Factory(savedStateHandleProvider, logFirebaseEventUseCaseProvider, observeNrOfChaptersUseCaseProvider);
  }

  /**
   * Static path that skips the providers, for callers already holding all three dependencies;
   * argument order must match the view model constructor.
   */
  public static AudioPlayerContentsViewModel newInstance(SavedStateHandle savedStateHandle,
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      ObserveChaptersUseCase observeNrOfChaptersUseCase) {
    return new AudioPlayerContentsViewModel(savedStateHandle, logFirebaseEventUseCase, observeNrOfChaptersUseCase);
  }
}

/*
 * Builds ReaderContentsViewModel objects for Dagger from four stored providers: saved state
 * handle, event logging, init data retrieval and init data release. get resolves all four when
 * called and hands them to newInstance in the constructor's parameter order. create and the
 * constructor only store the providers.
 */
package ee.welvofen.raamat.ui.reader.contents;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.reader.GetInitDataUseCase;
import ee.welvofen.raamat.usecase.reader.ReleaseInitDataUseCase;

import javax.inject.Provider;

public final class ReaderContentsViewModel_Factory implements Factory<ReaderContentsViewModel> {
  /**
   * Each field stays unresolved until get runs, so building the factory itself triggers no
   * dependency lookups.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<GetInitDataUseCase> getInitDataUseCaseProvider;

  private final Provider<ReleaseInitDataUseCase> releaseInitDataUseCaseProvider;

  public ReaderContentsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<GetInitDataUseCase> getInitDataUseCaseProvider,
      Provider<ReleaseInitDataUseCase> releaseInitDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.getInitDataUseCaseProvider = getInitDataUseCaseProvider;
    this.releaseInitDataUseCaseProvider = releaseInitDataUseCaseProvider;
  }

  /**
   * Creates a new ReaderContentsViewModel on every call. Providers are queried left to right, so
   * if an earlier one throws, the later ones are never asked.
   */
  @Override
  public ReaderContentsViewModel get() {
    return newInstance(savedStateHandleProvider.get(), logFirebaseEventUseCaseProvider.get(), getInitDataUseCaseProvider.get(), releaseInitDataUseCaseProvider.get());
  }

  public static ReaderContentsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<GetInitDataUseCase> getInitDataUseCaseProvider,
      Provider<ReleaseInitDataUseCase> releaseInitDataUseCaseProvider) {
    return new ReaderContentsViewModel_Factory(savedStateHandleProvider, logFirebaseEventUseCaseProvider, getInitDataUseCaseProvider, releaseInitDataUseCaseProvider);
  }

  /**
   * Skips the providers entirely. The four arguments go straight to the view model constructor in
   * the same order that get uses.
   */
  public static ReaderContentsViewModel newInstance(SavedStateHandle savedStateHandle,
      LogFirebaseEventUseCase logFirebaseEventUseCase, GetInitDataUseCase getInitDataUseCase,
      ReleaseInitDataUseCase releaseInitDataUseCase) {
    return new ReaderContentsViewModel(savedStateHandle, logFirebaseEventUseCase, getInitDataUseCase, releaseInitDataUseCase);
  }
}

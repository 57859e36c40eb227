/*
 * Builds MagazineViewModel instances for the dependency graph from five providers, one per
 * constructor argument. The providers are stored at construction and only queried when get() runs,
 * so each get() call asks every provider for a value and constructs a fresh view model; create()
 * and newInstance() give static routes to the same two steps.
 */
package ee.welvofen.raamat.ui.magazine;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.analytics.LogEventsUseCase;
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase;
import ee.welvofen.raamat.usecase.magazine.ObserveMagazineUseCase;
import ee.welvofen.raamat.usecase.magazine.RefreshMagazineHashUseCase;

import javax.inject.Provider;

public final class MagazineViewModel_Factory implements Factory<MagazineViewModel> {
  /**
   * Providers are held, not resolved, so building the factory does not create any dependency.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider;

  private final Provider<ObserveMagazineUseCase> observeMagazineUseCaseProvider;

  private final Provider<RefreshMagazineHashUseCase> refreshMagazineHashUseCaseProvider;

  private final Provider<LogEventsUseCase> logEventsUseCaseProvider;

  public MagazineViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveMagazineUseCase> observeMagazineUseCaseProvider,
      Provider<RefreshMagazineHashUseCase> refreshMagazineHashUseCaseProvider,
      Provider<LogEventsUseCase> logEventsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.logFirebaseEventUseCaseProvider = logFirebaseEventUseCaseProvider;
    this.observeMagazineUseCaseProvider = observeMagazineUseCaseProvider;
    this.refreshMagazineHashUseCaseProvider = refreshMagazineHashUseCaseProvider;
    this.logEventsUseCaseProvider = logEventsUseCaseProvider;
  }

  @Override
  public MagazineViewModel get() {
    // Arguments are fetched in constructor order: saved state, Firebase logging, magazine
    // observation, hash refresh, event logging; any reordering here must follow the view model's
    // constructor.
    return newInstance(savedStateHandleProvider.get(), logFirebaseEventUseCaseProvider.get(), observeMagazineUseCaseProvider.get(), refreshMagazineHashUseCaseProvider.get(), logEventsUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, letting callers obtain the factory without calling new.
   */
  public static MagazineViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<LogFirebaseEventUseCase> logFirebaseEventUseCaseProvider,
      Provider<ObserveMagazineUseCase> observeMagazineUseCaseProvider,
      Provider<RefreshMagazineHashUseCase> refreshMagazineHashUseCaseProvider,
      Provider<LogEventsUseCase> logEventsUseCaseProvider) {
    return new MagazineViewModel_Factory(savedStateHandleProvider, logFirebaseEventUseCaseProvider, observeMagazineUseCaseProvider, refreshMagazineHashUseCaseProvider, logEventsUseCaseProvider);
  }

  /**
   * Constructs the view model directly from already-resolved values, bypassing the providers;
   * get() delegates here so the argument order lives in one place.
   */
  public static MagazineViewModel newInstance(SavedStateHandle savedStateHandle,
      LogFirebaseEventUseCase logFirebaseEventUseCase,
      ObserveMagazineUseCase observeMagazineUseCase,
      RefreshMagazineHashUseCase refreshMagazineHashUseCase,
      LogEventsUseCase logEventsUseCase) {
    return new MagazineViewModel(savedStateHandle, logFirebaseEventUseCase, observeMagazineUseCase, refreshMagazineHashUseCase, logEventsUseCase);
  }
}

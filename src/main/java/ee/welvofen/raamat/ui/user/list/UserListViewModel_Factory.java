/*
 * Builds UserListViewModel instances for Dagger from a SavedStateHandle provider and an
 * ObserveReadersUseCase provider. Each get() resolves both providers and forwards them to
 * newInstance, which calls the view model constructor.
 */
package ee.welvofen.raamat.ui.user.list;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import ee.welvofen.raamat.usecase.book.ObserveReadersUseCase;

import javax.inject.Provider;

public final class UserListViewModel_Factory implements Factory<UserListViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ObserveReadersUseCase> observeReadersUseCaseProvider;

  public UserListViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveReadersUseCase> observeReadersUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.observeReadersUseCaseProvider = observeReadersUseCaseProvider;
  }

  @Override
  public UserListViewModel get() {
    // Resolves the SavedStateHandle first, then the use case. A throwing provider aborts creation.
    return newInstance(savedStateHandleProvider.get(), observeReadersUseCaseProvider.get());
  }

  public static UserListViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ObserveReadersUseCase> observeReadersUseCaseProvider) {
    // Static equivalent of the constructor with no caching, so every call returns a new factory.
    return new UserListViewModel_Factory(savedStateHandleProvider, observeReadersUseCaseProvider);
  }

  public static UserListViewModel newInstance(SavedStateHandle savedStateHandle,
      ObserveReadersUseCase observeReadersUseCase) {
    // Argument order must match the UserListViewModel constructor, and any dependency added there
    // needs a matching provider here.
    return new UserListViewModel(savedStateHandle, observeReadersUseCase);
  }
}

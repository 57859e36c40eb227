/*
 * Adapts TtsServiceModel_Factory to the TtsServiceModel.Factory interface, so callers create a
 * TtsServiceModel by passing only the isbn, scope and bookmark use case.
 */
package ee.welvofen.raamat.tts;

import dagger.internal.InstanceFactory;

import ee.welvofen.raamat.usecase.reader.bookmark.SaveBookmarkUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class TtsServiceModel_Factory_Impl implements TtsServiceModel.Factory {
  private final TtsServiceModel_Factory delegateFactory;

  TtsServiceModel_Factory_Impl(TtsServiceModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TtsServiceModel create(String isbn, CoroutineScope coroutineScope,
      SaveBookmarkUseCase saveBookmarkUseCase) {
    // Forwards the three caller-supplied arguments unchanged; the delegate adds the six provided
    // dependencies.
    return delegateFactory.get(isbn, coroutineScope, saveBookmarkUseCase);
  }

  // Wraps one new Impl in an InstanceFactory, so every get on the returned provider yields that
  // same Impl. Each create call on it still builds a new TtsServiceModel.
  public static Provider<TtsServiceModel.Factory> create(
      TtsServiceModel_Factory delegateFactory) {
    return InstanceFactory.create(new TtsServiceModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TtsServiceModel.Factory> createFactoryProvider(
      TtsServiceModel_Factory delegateFactory) {
    // Dagger 2.50 components ask for the factory under this name, as a dagger.internal.Provider.
    return InstanceFactory.create(new TtsServiceModel_Factory_Impl(delegateFactory));
  }
}

/*
 * Builds a TtsServiceModel from three values the caller passes on each request and six
 * dependencies pulled from providers. The caller's values are the book's isbn, a CoroutineScope
 * and a SaveBookmarkUseCase. The provided ones are a Context, a MediaServiceFacade, and the
 * init-data, book-details, voice-id and speed use cases. The class does not implement a Factory
 * interface itself; TtsServiceModel_Factory_Impl wraps it and forwards create calls to get. Each
 * get fetches the six provided values again and calls newInstance, which passes all nine arguments
 * on to the TtsServiceModel constructor.
 */
package ee.welvofen.raamat.tts;

import android.content.Context;

import ee.welvofen.raamat.service.MediaServiceFacade;
import ee.welvofen.raamat.usecase.book.ObserveBookDetailsUseCase;
import ee.welvofen.raamat.usecase.reader.GetInitDataUseCase;
import ee.welvofen.raamat.usecase.reader.bookmark.SaveBookmarkUseCase;
import ee.welvofen.raamat.usecase.reader.preference.ObserveTtsVoiceIdUseCase;
import ee.welvofen.raamat.usecase.reader.tts.ObserveTtsSpeedUseCase;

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
public final class TtsServiceModel_Factory {
  // These six providers cover only the constructor arguments that don't change from call to call.
  // The isbn, scope and bookmark use case never come from a provider.
  private final Provider<Context> contextProvider;

  private final Provider<MediaServiceFacade> mediaServiceFacadeProvider;

  private final Provider<GetInitDataUseCase> getInitDataUseCaseProvider;

  private final Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider;

  private final Provider<ObserveTtsVoiceIdUseCase> observeTtsVoiceIdUseCaseProvider;

  private final Provider<ObserveTtsSpeedUseCase> observeTtsSpeedUseCaseProvider;

  public TtsServiceModel_Factory(Provider<Context> contextProvider,
      Provider<MediaServiceFacade> mediaServiceFacadeProvider,
      Provider<GetInitDataUseCase> getInitDataUseCaseProvider,
      Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider,
      Provider<ObserveTtsVoiceIdUseCase> observeTtsVoiceIdUseCaseProvider,
      Provider<ObserveTtsSpeedUseCase> observeTtsSpeedUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.mediaServiceFacadeProvider = mediaServiceFacadeProvider;
    this.getInitDataUseCaseProvider = getInitDataUseCaseProvider;
    this.observeBookDetailsUseCaseProvider = observeBookDetailsUseCaseProvider;
    this.observeTtsVoiceIdUseCaseProvider = observeTtsVoiceIdUseCaseProvider;
    this.observeTtsSpeedUseCaseProvider = observeTtsSpeedUseCaseProvider;
  }

  // The caller's arguments come first, then the six provided values, in newInstance's order. For
  // example, get(isbn, scope, saver) becomes newInstance(isbn, scope, saver, context, facade,
  // initData, bookDetails, voiceId, speed), with the last six taken from the providers at that
  // moment.
  public TtsServiceModel get(String isbn, CoroutineScope coroutineScope,
      SaveBookmarkUseCase saveBookmarkUseCase) {
    return newInstance(isbn, coroutineScope, saveBookmarkUseCase, contextProvider.get(), mediaServiceFacadeProvider.get(), getInitDataUseCaseProvider.get(), observeBookDetailsUseCaseProvider.get(), observeTtsVoiceIdUseCaseProvider.get(), observeTtsSpeedUseCaseProvider.get());
  }

  public static TtsServiceModel_Factory create(Provider<Context> contextProvider,
      Provider<MediaServiceFacade> mediaServiceFacadeProvider,
      Provider<GetInitDataUseCase> getInitDataUseCaseProvider,
      Provider<ObserveBookDetailsUseCase> observeBookDetailsUseCaseProvider,
      Provider<ObserveTtsVoiceIdUseCase> observeTtsVoiceIdUseCaseProvider,
      Provider<ObserveTtsSpeedUseCase> observeTtsSpeedUseCaseProvider) {
    return new TtsServiceModel_Factory(contextProvider, mediaServiceFacadeProvider, getInitDataUseCaseProvider, observeBookDetailsUseCaseProvider, observeTtsVoiceIdUseCaseProvider, observeTtsSpeedUseCaseProvider);
  }

  // Passes the nine arguments straight through in the same order; none of them is checked or
  // changed here.
  public static TtsServiceModel newInstance(String isbn, CoroutineScope coroutineScope,
      SaveBookmarkUseCase saveBookmarkUseCase, Context context,
      MediaServiceFacade mediaServiceFacade, GetInitDataUseCase getInitDataUseCase,
      ObserveBookDetailsUseCase observeBookDetailsUseCase,
      ObserveTtsVoiceIdUseCase observeTtsVoiceIdUseCase,
      ObserveTtsSpeedUseCase observeTtsSpeedUseCase) {
    return new TtsServiceModel(isbn, coroutineScope, saveBookmarkUseCase, context, mediaServiceFacade, getInitDataUseCase, observeBookDetailsUseCase, observeTtsVoiceIdUseCase, observeTtsSpeedUseCase);
  }
}

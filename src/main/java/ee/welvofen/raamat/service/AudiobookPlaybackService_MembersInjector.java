/*
 * Fills the eight dependency fields of an AudiobookPlaybackService from providers held here. The
 * providers are stored once, at construction. Each injectMembers call then asks every provider for
 * a value and writes it straight onto the service, in a fixed order: media source factory, cache
 * cleanup, speed observer, bookmark saver, event logger, pre-cache, application scope, audio
 * manager. The static per-field setters do the actual writes, and callers can also use them
 * directly with a ready value. The service must go through injectMembers before it reads any of
 * these fields, since nothing here sets them earlier.
 */
package ee.welvofen.raamat.service;

import android.media.AudioManager;

import androidx.media3.exoplayer.source.MediaSource;

import dagger.MembersInjector;

import ee.welvofen.raamat.usecase.analytics.LogEventsUseCase;
import ee.welvofen.raamat.usecase.audioplayer.DeleteCacheIfNecessary;
import ee.welvofen.raamat.usecase.audioplayer.ObserveAudiobookSpeedUseCase;
import ee.welvofen.raamat.usecase.audioplayer.PreCacheAudioUseCase;
import ee.welvofen.raamat.usecase.audioplayer.SaveAudiobookBookmarkUseCase;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AudiobookPlaybackService_MembersInjector implements MembersInjector<AudiobookPlaybackService> {
  // There is one provider for each injected field. Each is read only inside injectMembers, never
  // at construction, so a provider's get runs once for each service injected.
  private final Provider<MediaSource.Factory> mediaSourceFactoryProvider;

  private final Provider<DeleteCacheIfNecessary> deleteCacheIfNecessaryProvider;

  private final Provider<ObserveAudiobookSpeedUseCase> observeAudiobookSpeedUseCaseProvider;

  private final Provider<SaveAudiobookBookmarkUseCase> saveAudiobookBookmarkUseCaseProvider;

  private final Provider<LogEventsUseCase> logEventsUseCaseProvider;

  private final Provider<PreCacheAudioUseCase> preCacheAudioUseCaseProvider;

  // Supplies the CoroutineScope stored as the service's applicationScope. Which scope that is
  // depends entirely on the provider passed in.
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<AudioManager> audioManagerProvider;

  // Only stores the providers and fetches no value here. Building the injector therefore touches
  // neither the service nor any provider's get.
  public AudiobookPlaybackService_MembersInjector(
      Provider<MediaSource.Factory> mediaSourceFactoryProvider,
      Provider<DeleteCacheIfNecessary> deleteCacheIfNecessaryProvider,
      Provider<ObserveAudiobookSpeedUseCase> observeAudiobookSpeedUseCaseProvider,
      Provider<SaveAudiobookBookmarkUseCase> saveAudiobookBookmarkUseCaseProvider,
      Provider<LogEventsUseCase> logEventsUseCaseProvider,
      Provider<PreCacheAudioUseCase> preCacheAudioUseCaseProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<AudioManager> audioManagerProvider) {
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
    this.deleteCacheIfNecessaryProvider = deleteCacheIfNecessaryProvider;
    this.observeAudiobookSpeedUseCaseProvider = observeAudiobookSpeedUseCaseProvider;
    this.saveAudiobookBookmarkUseCaseProvider = saveAudiobookBookmarkUseCaseProvider;
    this.logEventsUseCaseProvider = logEventsUseCaseProvider;
    this.preCacheAudioUseCaseProvider = preCacheAudioUseCaseProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.audioManagerProvider = audioManagerProvider;
  }

  // Gives the same result as the constructor, but typed as the MembersInjector interface. The
  // providers are matched by position, so the argument order must stay the same as the
  // constructor's.
  public static MembersInjector<AudiobookPlaybackService> create(
      Provider<MediaSource.Factory> mediaSourceFactoryProvider,
      Provider<DeleteCacheIfNecessary> deleteCacheIfNecessaryProvider,
      Provider<ObserveAudiobookSpeedUseCase> observeAudiobookSpeedUseCaseProvider,
      Provider<SaveAudiobookBookmarkUseCase> saveAudiobookBookmarkUseCaseProvider,
      Provider<LogEventsUseCase> logEventsUseCaseProvider,
      Provider<PreCacheAudioUseCase> preCacheAudioUseCaseProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<AudioManager> audioManagerProvider) {
    return new AudiobookPlaybackService_MembersInjector(mediaSourceFactoryProvider, deleteCacheIfNecessaryProvider, observeAudiobookSpeedUseCaseProvider, saveAudiobookBookmarkUseCaseProvider, logEventsUseCaseProvider, preCacheAudioUseCaseProvider, applicationScopeProvider, audioManagerProvider);
  }

  @Override
  public void injectMembers(AudiobookPlaybackService instance) {
    injectMediaSourceFactory(instance, mediaSourceFactoryProvider.get());
    injectDeleteCacheIfNecessary(instance, deleteCacheIfNecessaryProvider.get());
    injectObserveAudiobookSpeedUseCase(instance, observeAudiobookSpeedUseCaseProvider.get());
    injectSaveAudiobookBookmarkUseCase(instance, saveAudiobookBookmarkUseCaseProvider.get());
    injectLogEventsUseCase(instance, logEventsUseCaseProvider.get());
    injectPreCacheAudioUseCase(instance, preCacheAudioUseCaseProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
  }

  // Writes the field directly. This only works if mediaSourceFactory is non-private on
  // AudiobookPlaybackService, because this is a different class in the same package.
  public static void injectMediaSourceFactory(AudiobookPlaybackService instance,
      MediaSource.Factory mediaSourceFactory) {
    instance.mediaSourceFactory = mediaSourceFactory;
  }

  public static void injectDeleteCacheIfNecessary(AudiobookPlaybackService instance,
      DeleteCacheIfNecessary deleteCacheIfNecessary) {
    instance.deleteCacheIfNecessary = deleteCacheIfNecessary;
  }

  public static void injectObserveAudiobookSpeedUseCase(AudiobookPlaybackService instance,
      ObserveAudiobookSpeedUseCase observeAudiobookSpeedUseCase) {
    instance.observeAudiobookSpeedUseCase = observeAudiobookSpeedUseCase;
  }

  public static void injectSaveAudiobookBookmarkUseCase(AudiobookPlaybackService instance,
      SaveAudiobookBookmarkUseCase saveAudiobookBookmarkUseCase) {
    instance.saveAudiobookBookmarkUseCase = saveAudiobookBookmarkUseCase;
  }

  public static void injectLogEventsUseCase(AudiobookPlaybackService instance,
      LogEventsUseCase logEventsUseCase) {
    instance.logEventsUseCase = logEventsUseCase;
  }

  public static void injectPreCacheAudioUseCase(AudiobookPlaybackService instance,
      PreCacheAudioUseCase preCacheAudioUseCase) {
    instance.preCacheAudioUseCase = preCacheAudioUseCase;
  }

  // Like the other setters, it overwrites the field unconditionally. Passing a value here bypasses
  // applicationScopeProvider entirely.
  public static void injectApplicationScope(AudiobookPlaybackService instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectAudioManager(AudiobookPlaybackService instance,
      AudioManager audioManager) {
    instance.audioManager = audioManager;
  }
}

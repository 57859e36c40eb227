/*
 * Runs audiobook playback as a media session service: onCreate builds one ExoPlayer, wraps it in a
 * MediaSession and serves that session to every controller through onGetSession. A player listener
 * times listening intervals into analytics events, saves bookmarks and restarts playback after
 * pre-caching when the next item starts on its own. Connecting controllers are counted. The first
 * creates a coroutine scope that applies the stored playback speed and owns the debounced bookmark
 * save, and the last to leave cancels it. The stop intent, onTaskRemoved and onDestroy all go
 * through destroy, which releases the player and session and clears the session field.
 */
package ee.welvofen.raamat.service

import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.view.KeyEvent

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import dagger.hilt.android.AndroidEntryPoint

import ee.welvofen.raamat.AUDIO_SEEK_BACK_INCREMENT
import ee.welvofen.raamat.AUDIO_SEEK_FORWARD_INCREMENT
import ee.welvofen.raamat.model.Event
import ee.welvofen.raamat.usecase.analytics.LogEventsUseCase
import ee.welvofen.raamat.usecase.audioplayer.DeleteCacheIfNecessary
import ee.welvofen.raamat.usecase.audioplayer.ObserveAudiobookSpeedUseCase
import ee.welvofen.raamat.usecase.audioplayer.PreCacheAudioUseCase
import ee.welvofen.raamat.usecase.audioplayer.Result
import ee.welvofen.raamat.usecase.audioplayer.SaveAudiobookBookmarkUseCase
import ee.welvofen.raamat.usecase.audioplayer.getIsbn
import ee.welvofen.raamat.usecase.audioplayer.isPreviewResource
import ee.welvofen.raamat.utils.utils.debounce
import ee.welvofen.raamat.utils.utils.isInForeground
import ee.welvofen.raamat.utils.utils.isInServiceImportance

import java.time.ZonedDateTime

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(MediaSessionService::class)
class AudiobookPlaybackService : Hilt_AudiobookPlaybackService() {

    @Inject
    lateinit var preCacheAudioUseCase: PreCacheAudioUseCase

    @Inject
    lateinit var deleteCacheIfNecessary: DeleteCacheIfNecessary

    @Inject
    lateinit var observeAudiobookSpeedUseCase: ObserveAudiobookSpeedUseCase

    @Inject
    lateinit var saveAudiobookBookmarkUseCase: SaveAudiobookBookmarkUseCase

    @Inject
    lateinit var audioManager: AudioManager

    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var logEventsUseCase: LogEventsUseCase

    @Inject
    lateinit var mediaSourceFactory: MediaSource.Factory

    /**
     * Assigned only in onPostConnect and rebuilt for each new mediaSessionScope, so its pending
     * work is cancelled along with that scope.
     */
    private lateinit var saveBookmarkWithDebounce: () -> Unit
    private lateinit var mediaSessionScope: CoroutineScope
    /**
     * Tracks how many controllers are connected, so the first connection creates mediaSessionScope
     * and the last disconnection cancels it.
     */
    private var connectedControllerCount = 0
    /**
     * Cleared by destroy, which makes onGetSession return null and turns later destroy calls into
     * no-ops.
     */
    private var session: MediaSession? = null
    /**
     * Start of the current listening interval, or null when no interval is open. logEvents turns
     * it into an event and resets it.
     */
    private var startPlayTime: ZonedDateTime? = null

    /**
     * True only for a pause or stop on API 34 and above while the app is not in the foreground.
     */
    private fun isSaveBookmarkWhenStoppedInNotification(isPlaying: Boolean) =
        (!isPlaying) && !isInForeground() && (Build.VERSION.SDK_INT > 33)

    private val playerListener: Player.Listener = object : Player.Listener {
        // Any track change closes an open interval for the current book. A playing change opens
        // one when a non-preview item starts, and closes it otherwise. For example, play at 10:00
        // and pause at 10:05 logs one event spanning 10:00 to 10:05.
        override fun onEvents(player: Player, events: Player.Events) {
            if (events.contains(Player.EVENT_TRACKS_CHANGED)) {
                player.currentMediaItem?.getIsbn()?.let { isbn ->
                    logEvents(isbn)
                }
            }
            if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) {
                player.currentMediaItem?.getIsbn()?.let { isbn ->
                    if (player.isPlaying && !player.currentMediaItem.isPreviewResource()) {
                        startPlayTime = ZonedDateTime.now()
                    } else {
                        logEvents(isbn)
                    }
                }
            }
        }

        // Saves go through the debounce, so several quick stops produce a single bookmark write.
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isSaveBookmarkWhenStoppedInNotification(isPlaying)) {
                saveBookmarkWithDebounce.invoke()
            }
            super.onIsPlayingChanged(isPlaying)
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
            if (mediaItem == null) return

            // Only automatic advances trigger pre-caching. The work runs in applicationScope, so
            // it continues after mediaSessionScope is cancelled.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                applicationScope.launch {
                    preCacheAudioUseCase.invoke(mediaItem.requestMetadata.mediaUri.toString())
                        .collectLatest {
                            // Each successful pre-cache stops, prepares and plays the session
                            // player again on the main thread so it reloads the item. Failures and
                            // other results leave playback as it is.
                            if (it is Result.Success) {
                                withContext(Dispatchers.Main) {
                                    session?.player?.stop()
                                    session?.player?.prepare()
                                    session?.player?.play()
                                }
                            }
                        }
                }
            }
        }
    }

    /**
     * Sends an event only when an interval is open, and clears startPlayTime in every case, so a
     * second pause or track change logs nothing.
     */
    private fun logEvents(isbn: String) {
        val startTime = startPlayTime
        if (startTime != null) {
            logEventsUseCase.invoke(
                Event(
                    type = Event.Type.AUDIOBOOK_LISTENING,
                    data = Event.Data(
                        isbn,
                        startTime,
                        ZonedDateTime.now()
                    )
                )
            )
        }
        startPlayTime = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null || intent.action != Intent.ACTION_MEDIA_BUTTON) {
            // With an ISBN extra, the service shuts down only if that ISBN matches the current
            // item. Without the extra, it always shuts down. When the ISBN does not match, the
            // intent is still consumed and START_STICKY is returned.
            if (intent?.action == "action_stop") {
                intent?.getStringExtra("extra_isbn")?.let { isbn ->
                    if (session?.player?.currentMediaItem?.getIsbn() == isbn) {
                        stopForeground(STOP_FOREGROUND_REMOVE)
                        session?.let { destroy(it) }
                        stopSelf()
                    }
                } ?: run {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    session?.let { destroy(it) }
                    stopSelf()
                }
                return START_STICKY
            } else {
                return super.onStartCommand(intent, flags, startId)
            }
        }
        val keyEvent = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                intent.getParcelableExtra(
                    Intent.EXTRA_KEY_EVENT,
                    KeyEvent::class.java
                )
            }

            else -> {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT) as? KeyEvent
            }
        } ?: return super.onStartCommand(intent, flags, startId)

        // The media stop key pauses playback while the app is visible or the service is important
        if (keyEvent.action == KeyEvent.ACTION_DOWN
                && keyEvent.keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            // Otherwise the stop key falls through to the default media button handling below.
            if (isInForeground() || isInServiceImportance()) {
                session?.player?.pause()
                return START_STICKY
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onCreate() {
        // Hilt injects the fields above during this call, so mediaSourceFactory and the use cases
        // can only be used after it returns.
        super.onCreate()

        // Passing true with the audio attributes lets the player handle audio focus itself.
        // playWhenReady then starts prepared items without a separate play call.
        setMediaNotificationProvider(MediaNotificationProvider(applicationContext))

        val player = ExoPlayer.Builder(applicationContext)
                .setMediaSourceFactory(mediaSourceFactory)
                .setSeekBackIncrementMs(AUDIO_SEEK_BACK_INCREMENT)
                .setSeekForwardIncrementMs(AUDIO_SEEK_FORWARD_INCREMENT)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                        .build(), true
                )
                .build()
        player.playWhenReady = true

        player.addListener(playerListener)

        // On API 33 and above, the forwarding player hides all next and previous commands, so
        // connected controllers cannot skip between files. Older versions expose the raw player.
        session =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MediaSession.Builder(
                    this,
                    object : ForwardingPlayer(player) {
                        override fun getAvailableCommands(): Player.Commands {
                            return super.getAvailableCommands()
                                .buildUpon()
                                .remove(Player.COMMAND_SEEK_TO_NEXT)
                                .remove(Player.COMMAND_SEEK_TO_PREVIOUS)
                                .remove(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)
                                .remove(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
                                .build()
                        }
                    },
                )
            } else {
                MediaSession.Builder(this, player)
            }
                .setCallback(object : MediaSession.Callback {

                    override fun onPostConnect(
                        session: MediaSession,
                        controller: MediaSession.ControllerInfo,
                    ) {
                        // The first connection creates the scope, which is cancelled in
                        // onDisconnected when the last controller leaves. The debounce below is
                        // tied to this scope.
                        connectedControllerCount++
                        if (connectedControllerCount > 1) return
                        // Runs on Main so that speed changes and debounced saves reach the player
                        // on its thread.
                        mediaSessionScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
                        mediaSessionScope.launch {
                            withContext(Dispatchers.IO) {
                                // Only the flow's creation runs on IO. Its collection is launched
                                // in the outer coroutine on Main and ends when mediaSessionScope
                                // is cancelled.
                                observeAudiobookSpeedUseCase.invoke()
                            }.onEach { speed ->
                                session.player.setPlaybackSpeed(speed)
                            }.launchIn(this)
                        }

                        // Captures this connection's session and binds the debounce to the new
                        // scope, which replaces any earlier function.
                        saveBookmarkWithDebounce = debounce(coroutineScope = mediaSessionScope) {
                            saveAudioBookmark(session.player)
                        }
                    }

                    override fun onDisconnected(
                        session: MediaSession,
                        controller: MediaSession.ControllerInfo,
                    ) {
                        // On API 33+ the bookmark is saved here; older versions save it in onTaskRemoved.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Runs for every disconnecting controller, not only the last one.
                            saveAudioBookmark(session.player)
                        }
                        connectedControllerCount--
                        if (connectedControllerCount == 0) {
                            // Cancelling the scope stops speed updates and any pending debounced
                            // save. A later connection starts them again.
                            mediaSessionScope.cancel()
                        }
                    }

                    override fun onAddMediaItems(
                        mediaSession: MediaSession,
                        controller: MediaSession.ControllerInfo,
                        mediaItems: MutableList<MediaItem>,
                    ): ListenableFuture<MutableList<MediaItem>> {
                        // Items from controllers arrive with their address in request metadata.
                        // Copying it into the item's URI gives the player something it can load.
                        // Returning an already-completed future lets the session continue right
                        // away.
                        val updatedMediaItems = mediaItems.map { mediaItem ->
                            mediaItem.buildUpon()
                                .setUri(mediaItem.requestMetadata.mediaUri)
                                .build()
                        }.toMutableList()
                        return Futures.immediateFuture(updatedMediaItems)
                    }
                }).build()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Below API 33 this is the only place a bookmark is saved when the task is swiped
            // away.
            session?.player?.let { saveAudioBookmark(it) }
        }
        this.stopSelf()
        session?.let { destroy(it) }
    }

    override fun onDestroy() {
        session?.let { destroy(it) }
        super.onDestroy()
    }

    /**
     * Cache deletion runs in applicationScope so it outlives the service. The listener is removed
     * before release so no further callbacks reach the listener.
     */
    private fun destroy(mediaSession: MediaSession) {
        if (mediaSession.player.currentMediaItem.isPreviewResource()) {
            applicationScope.launch { deleteCacheIfNecessary.invoke() }
        }
        mediaSession.player.removeListener(playerListener)
        mediaSession.player.release()
        mediaSession.release()
        session = null
    }

    override fun onGetSession(
        controllerInfo: MediaSession.ControllerInfo,
    ): MediaSession? = session

    /**
     * Reads every player value on the calling thread before switching to IO, so the coroutine only
     * handles plain values. Preview items and items without an ISBN are not saved. A book counts
     * as finished only when the player has reached the ended state.
     */
    private fun saveAudioBookmark(player: Player) {
        val bookIsbn = player.currentMediaItem?.getIsbn() ?: ""
        val fileIndex = player.currentMediaItemIndex
        val timeInMs = player.currentPosition
        val isFinishedTheBook = player.playbackState == Player.STATE_ENDED

        if (!player.currentMediaItem.isPreviewResource() && bookIsbn.isNotEmpty()) {
            applicationScope.launch {
                withContext(Dispatchers.IO) {
                    saveAudiobookBookmarkUseCase.invoke(bookIsbn, fileIndex, timeInMs, isFinishedTheBook)
                }
            }
        }
    }
}

/*
 * Shows the audiobook player screen and drives playback through a Media3 MediaController connected
 * to AudiobookPlaybackService. The controller is built asynchronously when the view is created,
 * and until it connects every control tap and action is a no-op. Once connected, playerListener
 * reports book end, automatic chapter changes and errors to the view model, and a 500 ms loop
 * copies title, progress, times and button labels from the player into the views. The view model
 * sends back state (cover picture, contents button) and one-shot actions (start playback,
 * navigation, alerts), while the contents, alert and review screens return results as flows keyed
 * to this destination. onDestroyView detaches the listener and releases the controller future.
 */
package ee.welvofen.raamat.ui.audioplayer

import android.content.ComponentName
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.palette.graphics.Palette
import coil.Coil
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.common.util.concurrent.ListenableFuture
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.AudioPlayerFragmentBinding
import ee.welvofen.raamat.model.BookContent
import ee.welvofen.raamat.service.AudiobookPlaybackService
import ee.welvofen.raamat.ui.alert.AlertDialogFragment
import ee.welvofen.raamat.ui.alert.getAlertDialogResult
import ee.welvofen.raamat.ui.audioplayer.contents.getAudioPlayerContentsResult
import ee.welvofen.raamat.ui.book.review.BookReviewFragment
import ee.welvofen.raamat.ui.book.review.getBookReviewResult
import ee.welvofen.raamat.ui.book.setPictureBackground
import ee.welvofen.raamat.ui.book.setScrimBackground
import ee.welvofen.raamat.usecase.audioplayer.getIsbn
import ee.welvofen.raamat.utils.changePlayPauseContentDescriptionBasedOnState
import ee.welvofen.raamat.utils.formatDuration
import ee.welvofen.raamat.utils.formatDurationToContentDescription
import ee.welvofen.raamat.utils.isAccessibilityEnabled
import ee.welvofen.raamat.utils.extensions.formatSpeed
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.navigateUp
import ee.welvofen.raamat.utils.extensions.observeStopTrackingTouches
import ee.welvofen.raamat.utils.extensions.playOrPause
import ee.welvofen.raamat.utils.extensions.popBackStack
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.navigateToUrl
import ee.welvofen.raamat.utils.extensions.fragment.showSnackbar
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class AudioPlayerFragment : Hilt_AudioPlayerFragment(R.layout.audio_player_fragment) {

    private val viewModel: AudioPlayerViewModel by viewModels()
    private val binding: AudioPlayerFragmentBinding by viewLifecycle(AudioPlayerFragmentBinding::bind)

    /**
     * Null until the async build in setupMediaController completes; every caller uses a safe call,
     * so taps and actions that arrive before the connection simply do nothing.
     */
    var mediaController: MediaController? = null
    /**
     * Kept so onDestroyView can release the controller through the future, which also covers a
     * connection that has not finished yet.
     */
    private var mediaControllerFuture: ListenableFuture<MediaController>? = null

    // Ignores the next player error after a media item transition
    private var shouldIgnorePlayerError = false

    /**
     * Views are wired before the controller is requested. The view model state and action flows
     * and the result flows from the contents, alert and review screens are all collected in the
     * view lifecycle scope, so they stop when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        setupMediaController()

        viewLifecycleOwner.lifecycleScope.apply {
            viewModel.state.onEach(::onState).launchIn(this)
            viewModel.action.onEach(::onAction).launchIn(this)

            getAudioPlayerContentsResult(R.id.audioPlayerFragment).onEach(::onAudioPlayerContentsResult).launchIn(this)
            getAlertDialogResult(R.id.audioPlayerFragment).onEach(::onDialogResult).launchIn(this)

            getBookReviewResult(R.id.audioPlayerFragment).onEach(::onBookReviewResult).launchIn(this)
        }
    }

    private fun setupViews() = with(binding) {
        backButton.setOnClickListener { navigateUp() }
        // The slider flow emits only when the user lets go of the thumb, so a drag causes one seek
        // instead of one per movement.
        progressSlider.observeStopTrackingTouches()
            .onEach { onProgressSliderStopTrackingTouch(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        playPauseButton.setOnClickListener { mediaController?.playOrPause() }
        playerBackButton.setOnClickListener { mediaController?.seekBack() }
        playerForwardButton.setOnClickListener { mediaController?.seekForward() }
        // The speed label itself is not set here; the polling loop refreshes it from the player's
        // playback parameters.
        playerSpeedButton.setOnClickListener { navigateToSettings() }
        contentsButton.setOnClickListener { viewModel.trySend(AudioPlayerEvent.ContentsClick) }

        // The two hidden time items are shown and given delegates only when accessibility is on;
        // otherwise they stay as laid out.
        if (this@AudioPlayerFragment.isAccessibilityEnabled()) setupAccessibility()
    }

    private fun setupAccessibility() {
        setupPlayedTimeAccessibilityItem()
        setupRemainingTimeAccessibilityItem()
    }

    /**
     * The description is computed when the item gains accessibility focus, so a screen reader
     * hears the position at that moment and the 500 ms loop never has to update descriptions.
     */
    private fun setupPlayedTimeAccessibilityItem() = with(binding.playedTimeAccessibilityItem) {
        visibility = View.VISIBLE
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean {
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    host.contentDescription = getPlayedTimeContentDescription()
                }
                return super.dispatchPopulateAccessibilityEvent(host, event)
            }
        }
    }

    private fun setupRemainingTimeAccessibilityItem() = with(binding.remainingTimeAccessibilityItem) {
        visibility = View.VISIBLE
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun dispatchPopulateAccessibilityEvent(host: View, event: AccessibilityEvent): Boolean {
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    host.contentDescription = getRemainingTimeContentDescription()
                }
                return super.dispatchPopulateAccessibilityEvent(host, event)
            }
        }
    }

    /**
     * Uses the same clamping as onPlayerChanged. A negative duration counts as unknown and gives a
     * null remaining time, and a position past the duration counts as 0. Example: duration 90000
     * ms and position 30000 ms give 60000 ms, read as negative; duration 90000 with position 95000
     * gives 90000.
     */
    private fun getRemainingTimeContentDescription(): String {
        val remainingTime = mediaController?.let { controller ->
            val duration = controller.duration.takeIf { it >= 0 }
            val currentPosition = duration
                ?.let { controller.currentPosition }
                ?.takeIf { it <= duration }
                ?: 0L

            duration?.let { it - currentPosition }
        }

        // With no controller or an unknown duration, null is passed as the format argument.
        return getString(
            R.string.remaining_duration,
            remainingTime?.let { it.formatDurationToContentDescription(isNegative = true, requireContext()) },
        )
    }

    /**
     * Unlike the remaining time, the position is read straight from the controller without
     * clamping; with no controller the format argument is null.
     */
    private fun getPlayedTimeContentDescription(): String {
        val playedTime = mediaController?.let { controller ->
            controller.currentPosition.formatDurationToContentDescription(context = requireContext())
        }

        return getString(R.string.elapsed_duration, playedTime)
    }

    /**
     * The listener is removed first because its callbacks touch the binding, which is gone after
     * the view is destroyed. Releasing the future then disconnects a connected controller or drops
     * a pending one.
     */
    override fun onDestroyView() {
        mediaController?.removeListener(playerListener)
        mediaControllerFuture?.let { MediaController.releaseFuture(it) }
        super.onDestroyView()
    }

    /**
     * Registers the listener, tells the view model which ISBN is loaded and whether it is playing,
     * and then starts the refresh loop.
     */
    fun onMediaControllerConnected(controller: MediaController) {
        controller.addListener(playerListener)
        viewModel.trySend(
            AudioPlayerEvent.MediaControllerConnected(
                currentIsbn = controller.currentMediaItem.getIsbn(),
                isPlaying = controller.isPlaying,
            ),
        )
        // Position changes all the time and no listener callback reports it, so the views are
        // polled every 500 ms. The loop ends when the view lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            while (isActive) {
                mediaController?.let { onPlayerChanged(it) }
                delay(500)
            }
        }
    }

    /**
     * Three cases: null means the duration is still unknown and shows the loader with the play
     * icon; true shows pause; false shows play.
     */
    private fun setPlayPauseButtonIcon(isPlaying: Boolean?) = with(binding) {
        playPauseLoader.isVisible = isPlaying == null
        playPauseButton.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (isPlaying == true) {
                    R.drawable.ic_media_pause
                } else {
                    R.drawable.ic_media_play
                },
            ),
        )
    }

    /**
     * Slider values are milliseconds, because onPlayerChanged sets valueTo to the duration in ms.
     */
    private fun onProgressSliderStopTrackingTouch(value: Float) {
        mediaController?.seekTo(value.toLong())
    }

    /**
     * Each state loads the cover into pictureImage and, on success, tints the background and scrim
     * from colours extracted from the picture.
     */
    private fun onState(state: AudioPlayerState) = with(binding) {
        Timber.i("onState: $state")

        pictureImage.contentDescription = state.title
        val request = ImageRequest.Builder(pictureImage.context)
            .data(state.pictureUrl)
            .target(pictureImage)
            .allowHardware(false)
            .listener(object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    Palette.from(result.drawable.toBitmap()).generate { palette ->
                        if (palette != null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            pictureBackground.setPictureBackground(palette)
                            scrimContainer.setScrimBackground(palette)
                        }
                    }
                }
            })
            .build()
        Coil.imageLoader(pictureImage.context).enqueue(request)

        contentsButton.isEnabled = state.isContentButtonEnable
    }

    /**
     * Called by the polling loop. A negative duration counts as unknown: the slider is disabled
     * with valueTo 1, played time shows 0 and remaining time is null. Example: duration 120000 and
     * position 45000 put the slider at 45000 of 120000 and show 75000 remaining as negative.
     */
    private fun onPlayerChanged(player: Player) = with(binding) {
        val duration = player.duration.takeIf { it >= 0 }
        val currentPosition = duration
            ?.let { player.currentPosition }
            ?.takeIf { it <= duration }
            ?: 0L
        val remainingDuration = duration?.let { it - currentPosition }

        titleText.text = player.currentMediaItem?.mediaMetadata?.title
        authorText.text = player.currentMediaItem?.mediaMetadata?.artist
        progressSlider.isEnabled = duration != null
        progressSlider.valueTo = duration?.toFloat() ?: 1f
        // Skipped while the slider is pressed, so a poll does not pull the thumb away from the
        // user's finger before the release seeks.
        if (!progressSlider.isPressed) progressSlider.value = currentPosition.toFloat()
        playedTime.text = currentPosition.formatDuration()
        remainingTime.text = remainingDuration?.formatDuration(isNegative = true)

        if (duration != null) {
            setPlayPauseButtonIcon(isPlaying = player.isPlaying)
        } else {
            setPlayPauseButtonIcon(isPlaying = null)
        }

        // Seek increments are milliseconds; for example 15000 becomes 15 in the label and
        // description.
        playerBackButton.text = getString(
            R.string.audio_player_seek_button,
            player.seekBackIncrement.milliseconds.inWholeSeconds,
        )
        playerBackButton.contentDescription = getString(
            R.string.cd_audio_player_back_button,
            player.seekBackIncrement.milliseconds.inWholeSeconds,
        )
        playerForwardButton.text = getString(
            R.string.audio_player_seek_button,
            player.seekForwardIncrement.milliseconds.inWholeSeconds,
        )
        playerForwardButton.contentDescription = getString(
            R.string.cd_audio_player_forward_button,
            player.seekForwardIncrement.milliseconds.inWholeSeconds,
        )
        playerSpeedButton.text = requireContext().formatSpeed(player.playbackParameters.speed)
    }

    private fun onAction(action: AudioPlayerAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        // Each action maps to one controller call, navigation or dialog; actions that touch the
        // player are ignored while no controller is connected.
        when (action) {
            is AudioPlayerAction.StartPlaying -> startPlaying(action.mediaItems, action.index, action.position)
            AudioPlayerAction.Play -> play()
            is AudioPlayerAction.NavigateToContents -> navigateToContents(action.isbn)
            is AudioPlayerAction.NavigateToBookReview -> navigateToBookReview(action.isbn)
            is AudioPlayerAction.NavigateToOnboarding -> navigateToOnboarding()
            is AudioPlayerAction.ShowError -> showError(action.error)
            // stop moves the player to idle and prepare loads the current items again, so play
            // resumes after a failure without replacing the playlist.
            AudioPlayerAction.ResetPlayer -> {
                mediaController?.stop()
                mediaController?.prepare()
                mediaController?.play()
            }

            is AudioPlayerAction.NavigateToAlert -> showBookEndMessage(action.type, action.isTrialAvailable)
        }
    }

    /**
     * If something is playing, its ISBN, item index and position are first reported as a pause,
     * because after setMediaItems the controller reports the new book. The seek to the chapter
     * index and position in ms comes before prepare, so playback starts there and not at the first
     * item.
     */
    private fun startPlaying(mediaItems: List<MediaItem>, index: Int, position: Long) {
        mediaController?.let { mediaController ->
            if (mediaController.isPlaying) {
                mediaController.currentMediaItem.getIsbn()?.let { isbn ->
                    viewModel.trySend(
                        AudioPlayerEvent.PlaybackPause(
                            isbn,
                            mediaController.currentMediaItemIndex,
                            mediaController.currentPosition,
                        ),
                    )
                }
            }
            mediaController.setMediaItems(mediaItems)
            mediaController.playWhenReady = true
            mediaController.seekTo(index, position)
            mediaController.prepare()
            mediaController.play()
        }
    }

    private fun play() {
        mediaController?.play()
    }

    private fun navigateToContents(isbn: String) {
        navigateTo(AudioPlayerFragmentDirections.contents(isbn))
    }

    private fun navigateToSettings() {
        navigateTo(AudioPlayerFragmentDirections.settings())
    }

    /**
     * EBOOK_ONLY and FREE_USER use the free-trial request code, and AUDIO_BOOK uses the next-book
     * code, which onDialogResult turns into BookCompletedClick.
     */
    private fun showBookEndMessage(type: AudioPlayerAction.EndBookAlertType, isTrialAvailable: Boolean?) {
        val direction = when (type) {
            AudioPlayerAction.EndBookAlertType.EBOOK_ONLY -> {
                AudioPlayerFragmentDirections.alert(
                    REQUIREMENT_OPEN_FREE_TRIAL_PAGE,
                    R.drawable.logo_raamat,
                    R.color.brand_blue,
                    R.string.audio_player_book_end_dialog_limited_access_title,
                    R.string.audio_player_book_end_dialog_ebook_access_message,
                    null,
                    R.string.audio_player_book_end_dialog_limited_access_positive_button,
                    R.string.audio_player_book_end_dialog_limited_access_negative_button,
                )
            }

            AudioPlayerAction.EndBookAlertType.FREE_USER -> {
                AudioPlayerFragmentDirections.alert(
                    REQUIREMENT_OPEN_FREE_TRIAL_PAGE,
                    R.drawable.logo_raamat,
                    R.color.brand_blue,
                    R.string.audio_player_book_end_dialog_limited_access_title,
                    if (isTrialAvailable == false) {
                        R.string.audio_player_book_end_dialog_free_access_message_trial_not_available
                    } else {
                        R.string.audio_player_book_end_dialog_free_access_message
                    },
                    null,
                    if (isTrialAvailable == false) {
                        R.string.subscription_not_eligible_for_free_trial_button
                    } else {
                        R.string.audio_player_book_end_dialog_limited_access_positive_button
                    },
                    R.string.audio_player_book_end_dialog_limited_access_negative_button,
                )
            }

            AudioPlayerAction.EndBookAlertType.AUDIO_BOOK -> {
                AudioPlayerFragmentDirections.alert(
                    REQUIREMENT_NEXT_BOOK,
                    0,
                    R.color.brand_blue,
                    R.string.audio_player_book_end_dialog_full_access_title,
                    0,
                    null,
                    R.string.audio_player_book_end_dialog_full_access_positive_button,
                    R.string.audio_player_book_end_dialog_full_access_negative_button,
                )
            }
        }
        navigateTo(direction)
    }

    private fun navigateToBookReview(isbn: String) {
        navigateTo(AudioPlayerFragmentDirections.bookReview(isbn))
    }

    private fun navigateToOnboarding() {
        navigateTo(AudioPlayerFragmentDirections.onboarding())
    }

    /**
     * Jumps to the start of the chosen chapter item. currentMediaItem is then that chapter, and it
     * is reported to the view model the same way as an automatic transition before preparing and
     * playing.
     */
    private fun onAudioPlayerContentsResult(content: BookContent) {
        mediaController?.seekToDefaultPosition(content.chapterIndex)
        mediaController?.currentMediaItem?.let {
            viewModel.trySend(AudioPlayerEvent.ChapterTransition(it))
            mediaController?.prepare()
            mediaController?.playWhenReady = true
        }
    }

    private fun onDialogResult(result: AlertDialogFragment.Result) {
        // Only the positive button acts; dismissal or the negative button leave the player as it
        // is.
        if (result.button == DialogInterface.BUTTON_POSITIVE) {
            when (result.requestCode) {
                REQUIREMENT_OPEN_FREE_TRIAL_PAGE -> {
                    openFreeTrialPage()
                }

                REQUIREMENT_NEXT_BOOK -> {
                    viewModel.trySend(AudioPlayerEvent.BookCompletedClick)
                }
            }
        }
    }

    private fun openFreeTrialPage() {
        navigateToUrl("https://www.audiobooks.example/et/free-trial")
    }

    /**
     * The review screen is always popped; the snackbar appears only after a successful delete.
     */
    private fun onBookReviewResult(result: BookReviewFragment.Result) = with(result) {
        if (actionType == BookReviewFragment.ActionType.DELETE_REVIEW && isSuccess) showSnackbar(R.string.book_review_delete_success_message)
        popBackStack()
    }

    /**
     * The token points at AudiobookPlaybackService. The future is awaited in the view lifecycle
     * scope, so if the view is destroyed before the connection, onMediaControllerConnected never
     * runs.
     */
    private fun setupMediaController() {
        val sessionToken = SessionToken(
            requireContext(),
            ComponentName(requireContext(), AudiobookPlaybackService::class.java),
        )
        val future = MediaController.Builder(requireContext(), sessionToken).buildAsync()
        viewLifecycleOwner.lifecycleScope.launch {
            val controller = future.await()
            mediaController = controller
            onMediaControllerConnected(controller)
        }
        mediaControllerFuture = future
    }

    /**
     * Listener added in onMediaControllerConnected and removed in onDestroyView; it turns player
     * events into view model events and error messages.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // STATE_ENDED means the whole playlist has finished, so BookEnd is sent once per
            // ending.
            if (playbackState == Player.STATE_ENDED) {
                viewModel.trySend(AudioPlayerEvent.BookEnd)
            }
        }

        // Only the description changes here; the icon follows from the next poll.
        override fun onIsPlayingChanged(isPlaying: Boolean) = with(binding) {
            playPauseButton.changePlayPauseContentDescriptionBasedOnState(isPlaying)
            super.onIsPlayingChanged(isPlaying)
        }

        // When the flag is armed, exactly one error is dropped and the flag is cleared, so any
        // later error is shown.
        override fun onPlayerError(error: PlaybackException) {
            if (shouldIgnorePlayerError) {
                shouldIgnorePlayerError = false
                return
            }
            showError(error)
        }

        // Only automatic transitions, when one chapter ends and the next begins, are reported
        // here; jumps from the contents screen report themselves in onAudioPlayerContentsResult.
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO && mediaItem != null) {
                viewModel.trySend(AudioPlayerEvent.ChapterTransition(mediaItem))
                mediaController?.prepare()
                mediaController?.playWhenReady = true
            }
        }

        // The READY check runs after the arming step, so a batch that has a transition and already
        // finds the player ready leaves the flag cleared.
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            if (events.contains(Player.EVENT_MEDIA_ITEM_TRANSITION)) {
                // Any media item transition arms the flag, so the next player error is swallowed.
                // The flag stays set until an error arrives or the player becomes ready.
                shouldIgnorePlayerError = true
            }
            if (player.playbackState == Player.STATE_READY) {
                shouldIgnorePlayerError = false
            }
        }
    }

    companion object {
        /**
         * Request codes passed to the alert and compared in onDialogResult to tell which dialog
         * the positive button came from.
         */
        private const val REQUIREMENT_OPEN_FREE_TRIAL_PAGE = 2
        private const val REQUIREMENT_NEXT_BOOK = 1
    }
}

private const val BOOK_END_FULL_ACCESS = 1
private const val BOOK_END_LIMITED_ACCESS = 2

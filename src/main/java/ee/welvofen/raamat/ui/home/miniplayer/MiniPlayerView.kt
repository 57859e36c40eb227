/*
 * Shows the audiobook that is playing in AudiobookPlaybackService as a single swipeable row with
 * play/pause and close controls. On attach it clears the row and builds a MediaController
 * asynchronously. While the host lifecycle is RESUMED, it polls that controller every 500 ms and
 * rebuilds a one-item list with the title, artist, artwork, ISBN, duration and position. Closing
 * by button or swipe hides the view, saves a bookmark, stops playback and the service, and
 * releases the controller. Detaching cancels the polling and releases the controller.
 */
package ee.welvofen.raamat.ui.home.miniplayer

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.common.util.concurrent.ListenableFuture

import dagger.hilt.android.AndroidEntryPoint

import ee.welvofen.raamat.service.AudiobookPlaybackService
import ee.welvofen.raamat.ui.home.MiniPlayerAdapter
import ee.welvofen.raamat.usecase.audioplayer.SaveAudiobookBookmarkUseCase
import ee.welvofen.raamat.usecase.audioplayer.getIsbn
import ee.welvofen.raamat.utils.extensions.playOrPause

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.guava.await

@AndroidEntryPoint(RecyclerView::class)
class MiniPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_MiniPlayerView(context, attrs, defStyleAttr) {

    private var mediaController: MediaController? = null
    private var mediaControllerFuture: ListenableFuture<MediaController>? = null

    @Inject
    lateinit var saveAudiobookBookmarkUseCase: SaveAudiobookBookmarkUseCase

    /**
     * While true, every poll hides the view even if a media item is loaded. Setting it to true
     * also empties the list at once.
     */
    private var shouldBeInvisible = false
        set(value) {
            field = value
            if (value) {
                miniPlayerAdapter.submitList(listOf())
            }
        }

    /**
     * The setter hands the new listener to the adapter, so row clicks reach whatever the host
     * assigns later, not only the listener present at construction.
     */
    var viewClickListener: ((String) -> Unit) = {}
        set(value) {
            value.let {
                field = it
                miniPlayerAdapter.viewClickListener = field
            }
        }

    /**
     * Called with the current item's ISBN when playback reaches STATE_ENDED. It is skipped when
     * the item yields no ISBN.
     */
    var onPlayerEnd: ((String) -> Unit) = {}

    private val miniPlayerAdapter: MiniPlayerAdapter by lazy {
        MiniPlayerAdapter().apply {
            setHasStableIds(true)
            onCloseClick = {
                closeMiniPlayer()
            }
            // Does nothing until the controller future has completed.
            onPlayPauseClick = {
                mediaController?.playOrPause()
            }
        }
    }

    /**
     * The drag flags are 0, so onMove is never used. A left or right swipe closes the player
     * exactly like the close button.
     */
    private val simpleItemTouchCallback: ItemTouchHelper.SimpleCallback =
        object : ItemTouchHelper.SimpleCallback(
            0,
            ItemTouchHelper.LEFT
                    or ItemTouchHelper.RIGHT
        ) {

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDir: Int) {
                closeMiniPlayer()
            }
        }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_ENDED)
                mediaController?.currentMediaItem.getIsbn()?.let { onPlayerEnd(it) }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
        }
    }

    init {
        miniPlayerAdapter.setHasStableIds(true)
        adapter = miniPlayerAdapter
        // With vertical scrolling off, the single row cannot be scrolled within the view.
        layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically() = false
        }
        ItemTouchHelper(simpleItemTouchCallback).attachToRecyclerView(this)
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main is used because the
     * children touch views and the controller.
     */
    private val miniPlayerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun saveAudiobookBookmark(player: Player) {
        player.currentMediaItem.getIsbn()?.let { isbn ->
            val index = player.currentMediaItemIndex
            val position = player.currentPosition
            with(findViewTreeLifecycleOwner()?.lifecycleScope) {
                this?.launch {
                    saveAudiobookBookmarkUseCase(isbn, index, position)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        miniPlayerAdapter.submitList(listOf())
        initMediaController()
        miniPlayerScope.launch {
            // repeatOnLifecycle runs the loop only while RESUMED and restarts it on each resume.
            // Without a lifecycle owner the safe call skips polling entirely.
            this@MiniPlayerView.findViewTreeLifecycleOwner()?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (isActive) {
                    mediaController?.let {
                        onPlayerChanged(it)
                    }
                    delay(500L)
                }
            }
        }
    }

    private fun initMediaController() {
        mediaControllerFuture = MediaController
            .Builder(
                context,
                SessionToken(
                    context,
                    ComponentName(context, AudiobookPlaybackService::class.java)
                )
            )
            .buildAsync()
            .apply {
                miniPlayerScope.launch {
                    this@MiniPlayerView.findViewTreeLifecycleOwner()?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                        // The controller is assigned only once the future completes inside a
                        // RESUMED window, so polling sees null until then.
                        mediaController = this@apply.await()
                        mediaController?.addListener(playerListener)
                    }
                }
            }
    }

    private fun onPlayerChanged(player: Player) {
        // A negative duration, such as an unknown one, becomes null and forces the position to 0.
        // For example, duration 60000 with position 61000 also yields position 0.
        val duration = player.duration.takeIf { it >= 0 }
        val position = player.currentPosition.takeIf {
            duration != null && it <= duration
        } ?: 0L
        val mediaItem = player.currentMediaItem

        if (mediaItem != null) {
            val title = mediaItem.mediaMetadata.title?.toString().orEmpty()
            val artist = mediaItem.mediaMetadata.artist?.toString().orEmpty()
            val artworkUri = mediaItem.mediaMetadata.artworkUri?.toString()
            val isPlaying = player.isPlaying
            val isbn = player.currentMediaItem.getIsbn()
            val data = MiniMediaData(isbn, title, artist, artworkUri, isPlaying, duration, position)
            miniPlayerAdapter.submitList(listOf(data))
        } else {
            miniPlayerAdapter.submitList(listOf())
        }

        // GONE when there is no item or after the user has closed the player.
        visibility = if (miniPlayerAdapter.currentList.isEmpty() || shouldBeInvisible) {
            View.GONE
        } else VISIBLE
    }

    override fun onDetachedFromWindow() {
        // cancelChildren, rather than cancel, keeps the scope usable if the view is attached
        // again.
        miniPlayerScope.coroutineContext.cancelChildren()
        releaseMediaController()
        super.onDetachedFromWindow()
    }

    private fun releaseMediaController() {
        mediaController?.release()
        // releaseFuture releases the controller if the future has completed, or cancels a build
        // that is still pending.
        mediaControllerFuture?.let {
            MediaController.releaseFuture(it)
        }
    }

    private fun closeMiniPlayer() {
        // Set first, so the row disappears immediately and later polls keep the view hidden.
        shouldBeInvisible = true
        // The bookmark must be captured before stop resets the player's position.
        mediaController?.let { saveAudiobookBookmark(it) }
        mediaController?.stop()
        context.stopService(
            Intent(
                context,
                AudiobookPlaybackService::class.java
            )
        )
        releaseMediaController()
    }
}

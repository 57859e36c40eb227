/*
 * Drives an audiobook player screen. It gathers the user's permission and trial flag, the book,
 * and whether the book's details place it in the free category. From these it builds an
 * AudioPlayerState flow and one-shot AudioPlayerAction messages sent on a channel. The screen
 * reports player events through trySend, which logs each one and routes it to a handler. When the
 * media controller connects for a different book, the view model picks either one preview item or
 * the full chapter list with the saved bookmark, starts pre-caching that chapter's audio and asks
 * the screen to start playing; pauses save a bookmark.
 */
package ee.welvofen.raamat.ui.audioplayer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.usecase.audioplayer.GetAudiobookBookmarkUseCase
import ee.welvofen.raamat.usecase.audioplayer.GetMediaItemForBookPreviewUseCase
import ee.welvofen.raamat.usecase.audioplayer.GetMediaItemsForBookUseCase
import ee.welvofen.raamat.usecase.audioplayer.PreCacheAudioUseCase
import ee.welvofen.raamat.usecase.audioplayer.Result
import ee.welvofen.raamat.usecase.audioplayer.SaveAudiobookBookmarkUseCase
import ee.welvofen.raamat.usecase.book.ObserveBookDetailsUseCase
import ee.welvofen.raamat.usecase.book.ObserveBookUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.user.ObserveLoginStateUseCase
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase
import ee.welvofen.raamat.usecase.userbook.AddToCompletedUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt supplies the SavedStateHandle, from which the navigation arguments are read, and every use
 * case.
 */
@HiltViewModel
class AudioPlayerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val observeLoginStateUseCase: ObserveLoginStateUseCase,
    private val observeBookUseCase: ObserveBookUseCase,
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val observeBookDetailsUseCase: ObserveBookDetailsUseCase,
    private val getMediaItemsForBookUseCase: GetMediaItemsForBookUseCase,
    private val getMediaItemsForBookPreviewUseCase: GetMediaItemForBookPreviewUseCase,
    private val getAudiobookBookmarkUseCase: GetAudiobookBookmarkUseCase,
    private val saveAudiobookBookmarkUseCase: SaveAudiobookBookmarkUseCase,
    private val addToCompletedUseCase: AddToCompletedUseCase,
    private val preCacheAudioUseCase: PreCacheAudioUseCase
) : ViewModel() {

    /**
     * Null until observeBook gets its first emission; updateState reads the title and picture from
     * it.
     */
    var book: Book? = null
    /**
     * Stays false until book details arrive, so isPreview is true early on for any user without
     * Full permission.
     */
    private var isBookFree: Boolean = false
    /**
     * Null until the profile is read; it is passed as-is with the end-of-book alert.
     */
    private var isTrialAvailable: Boolean? = null
    /**
     * Null until a profile is read. getUserProfile runs in its own coroutine, so onBookEnd and
     * onMediaControllerConnected fetch it again if it is still null.
     */
    private var userPermission: Profile.Permission? = null

    private val _state: MutableStateFlow<AudioPlayerState> =
        MutableStateFlow(AudioPlayerState())
    /**
     * Always holds a value, because the state flow starts with a default AudioPlayerState.
     */
    val state: Flow<AudioPlayerState> = _state

    /**
     * Uses default rendezvous capacity, so send suspends until the screen collects. The trySend
     * calls deliver only when a receiver is already waiting.
     */
    private val _action = Channel<AudioPlayerAction>()
    /**
     * With receiveAsFlow, each action reaches only one collector.
     */
    val action = _action.receiveAsFlow()

    private val isbn = AudioPlayerFragmentArgs.fromSavedStateHandle(savedStateHandle).isbn
    private val shouldShowEndMessage =
        AudioPlayerFragmentArgs.fromSavedStateHandle(savedStateHandle).shouldShowEndMessage
    /**
     * Holds the list last passed to StartPlaying: one preview item or all chapters.
     */
    private var mediaItems: List<MediaItem> = emptyList()

    /**
     * The first four calls each launch coroutines on viewModelScope, so they run concurrently and
     * their updates can arrive in any order.
     */
    init {
        getUserProfile()
        observeLoginState()
        observeBook()
        observeBookDetails()
        // Set when the screen is opened to show the end-of-book alert right away.
        if (shouldShowEndMessage) onBookEnd()
    }

    /**
     * For example, permission Full gives false, and Free with a free-category book gives false.
     * BookOnly or a null permission with a non-free book gives true.
     */
    fun isPreview(): Boolean = userPermission != Profile.Permission.Full && !isBookFree

    fun trySend(event: AudioPlayerEvent) {
        Timber.i("trySend $event")
        // Every event is logged, including those that fall into the empty else branch.
        logFirebaseEventUseCase.invoke(getOnEvent(event))
        when (event) {
            is AudioPlayerEvent.MediaControllerConnected -> onMediaControllerConnected(
                event.currentIsbn,
                event.isPlaying
            )
            is AudioPlayerEvent.PlaybackPause -> onPlaybackPause(
                event.isbn,
                event.chapterIndex,
                event.location
            )
            is AudioPlayerEvent.ContentsClick -> onContentsClick()
            is AudioPlayerEvent.BookCompletedClick -> onBookCompletedClick()
            is AudioPlayerEvent.ChapterTransition -> {
                // Starts pre-caching the audio of the chapter being moved to.
                val url = event.mediaItem.requestMetadata.mediaUri.toString()
                observePreCacheAudiobook(url)
            }
            is AudioPlayerEvent.BookEnd -> onBookEnd()
            else -> {}
        }
    }

    private fun observeLoginState() = viewModelScope.launch {
        // Collects for the whole life of the view model. Each false emission sends
        // NavigateToOnboarding.
        observeLoginStateUseCase.invoke().collect { isLoggedIn ->
            if (!isLoggedIn) _action.send(AudioPlayerAction.NavigateToOnboarding)
        }
    }

    private fun getUserProfile() = viewModelScope.launch {
        // Takes only the first profile emission. A null or empty result leaves all three fields as
        // they were.
        observeProfileUseCase().firstOrNull()?.let {
            userPermission = it.permission
            isTrialAvailable = it.isTrialPeriodAvailable
            updateState()
        }
    }

    private fun onBookEnd() = viewModelScope.launch {
        if (userPermission == null) userPermission = observeProfileUseCase().firstOrNull()?.permission
        Timber.d("onBookEnd: userPermission=$userPermission")
        // Free maps to FREE_USER only while isPreview is true, that is, when the book is not free.
        // A Free user on a free book gets AUDIO_BOOK. Voucher and BookOnly both get EBOOK_ONLY.
        val alertType = when (userPermission) {
            is Profile.Permission.BookOnly -> AudioPlayerAction.EndBookAlertType.EBOOK_ONLY
            is Profile.Permission.Full -> AudioPlayerAction.EndBookAlertType.AUDIO_BOOK
            is Profile.Permission.Free -> if (isPreview()) AudioPlayerAction.EndBookAlertType.FREE_USER
            else AudioPlayerAction.EndBookAlertType.AUDIO_BOOK
            is Profile.Permission.Voucher -> AudioPlayerAction.EndBookAlertType.EBOOK_ONLY
            // No profile at all is treated like a free user.
            null -> AudioPlayerAction.EndBookAlertType.FREE_USER
        }
        Timber.d("onBookEnd: alertType=$alertType")
        _action.send(AudioPlayerAction.NavigateToAlert(alertType, isTrialAvailable))
    }

    private fun observeBook() = viewModelScope.launch {
        observeBookUseCase(isbn).collect {
            book = it
            updateState()
        }
    }

    private fun observeBookDetails() = viewModelScope.launch {
        observeBookDetailsUseCase(isbn).collect {
            // Null details or no matching category id leave the book marked as not free.
            isBookFree = it?.categories?.firstOrNull { category -> category.id == FREE_CATEGORY } != null
            updateState()
        }
    }

    private fun observePreCacheAudiobook(url: String) = viewModelScope.launch {
        preCacheAudioUseCase(url).collect {
            // Failure shows an error and Success resets the player; any other result is ignored.
            if (it == Result.Failure) _action.send(AudioPlayerAction.ShowError(Exception("Failed to precache audio")))
            else if (it == Result.Success) _action.send(AudioPlayerAction.ResetPlayer)
        }
    }

    private fun onMediaControllerConnected(currentIsbn: String?, isPlaying: Boolean) =
        viewModelScope.launch {
            // The same book is already loaded, so playback resumes if paused and nothing is
            // reloaded.
            if (currentIsbn == isbn) {
                if (!isPlaying) _action.trySend(AudioPlayerAction.Play)
                return@launch
            }
            if (userPermission == null) userPermission = observeProfileUseCase().firstOrNull()?.permission
            // The branch depends on isBookFree at this moment. If details have not arrived yet, a
            // free book for a user without Full permission takes the preview path.
            if (isPreview()) {
                getMediaItemForPreview()
            } else {
                getMediaItems()
            }

        }

    private fun getMediaItemForPreview() = viewModelScope.launch {
        when (val result = getMediaItemsForBookPreviewUseCase(isbn)) {
            is GetMediaItemForBookPreviewUseCase.Result.Success -> {
                val url = result.mediaItem.requestMetadata.mediaUri.toString()
                // Pre-caching runs in its own coroutine and starts before StartPlaying is sent.
                observePreCacheAudiobook(url)

                // A preview always starts at the first item, position zero.
                mediaItems = listOf(result.mediaItem)
                _action.send(
                    AudioPlayerAction.StartPlaying(
                        mediaItems,
                        index = 0,
                        position = 0L
                    )
                )
            }
            is GetMediaItemForBookPreviewUseCase.Result.Failure ->
                _action.send(AudioPlayerAction.ShowError(result.error))
        }
    }

    private fun getMediaItems() = viewModelScope.launch {
        when (val result = getMediaItemsForBookUseCase(isbn)) {
            is GetMediaItemsForBookUseCase.Result.Success -> {
                // bookmark.chapterIndex indexes result.mediaItems directly, so it must lie within
                // the list's bounds.
                val bookmark = getAudiobookBookmarkUseCase(isbn)
                val url = result.mediaItems[bookmark.chapterIndex]
                    .requestMetadata.mediaUri.toString()
                observePreCacheAudiobook(url)

                mediaItems = result.mediaItems
                _action.send(
                    AudioPlayerAction.StartPlaying(
                        result.mediaItems,
                        index = bookmark.chapterIndex,
                        position = bookmark.position
                    )
                )
            }
            is GetMediaItemsForBookUseCase.Result.Failure ->
                _action.send(AudioPlayerAction.ShowError(result.error))
        }
    }

    private fun onPlaybackPause(isbn: String, chapterIndex: Int, location: Long) =
        viewModelScope.launch {
            // Saves under the isbn carried by the event, not this view model's isbn.
            saveAudiobookBookmarkUseCase(isbn, chapterIndex, location)
        }

    private fun onContentsClick() {
        // Not suspending, so it can be called directly from trySend.
        _action.trySend(AudioPlayerAction.NavigateToContents(isbn))
    }

    private fun onBookCompletedClick() = viewModelScope.launch {
        // Navigation to the review is sent only after addToCompletedUseCase returns, stamped with
        // the current time.
        addToCompletedUseCase(isbn, ZonedDateTime.now())
        _action.send(AudioPlayerAction.NavigateToBookReview(isbn))
    }

    /**
     * Rebuilds the whole state from current fields and is called by three independent collectors.
     * The third value is true when the user is not in preview.
     */
    private fun updateState() = _state.update {
        AudioPlayerState(
            book?.title.orEmpty(),
            book?.pictureUrl,
            !isPreview()
        )
    }

    companion object {
        /**
         * Compared against each category id in the book details to decide isBookFree.
         */
        private const val FREE_CATEGORY = "FRE"
    }
}

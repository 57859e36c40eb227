/*
 * Drives a book's details screen, keyed by the ISBN read from the navigation arguments, by merging
 * many use-case flows into one BookDetailsState and sending one-off BookDetailsAction values for
 * navigation, dialogs and errors. On creation it launches a collector per data source and a
 * one-shot refresh per remote list. Each collector stores its latest value in a field and calls
 * updateState, which rebuilds the whole state from all the fields. UI events enter through trySend
 * and end as state changes, use-case calls or actions on the channel.
 */
package ee.welvofen.raamat.ui.book.details

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.BookDetails
import ee.welvofen.raamat.model.Category
import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.model.Review
import ee.welvofen.raamat.model.User
import ee.welvofen.raamat.model.UserBook
import ee.welvofen.raamat.ui.book.BookItemCategory
import ee.welvofen.raamat.ui.book.ItemType
import ee.welvofen.raamat.ui.book.actions.BookActionsDelegate
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog
import ee.welvofen.raamat.ui.book.list.BookListType
import ee.welvofen.raamat.ui.book.toItems
import ee.welvofen.raamat.ui.review.toBookItems
import ee.welvofen.raamat.ui.user.adapter.toItems
import ee.welvofen.raamat.usecase.book.AddBookToBookshelfUseCase
import ee.welvofen.raamat.usecase.book.DownloadBookUseCase
import ee.welvofen.raamat.usecase.book.DownloadPreviewUseCase
import ee.welvofen.raamat.usecase.book.ObserveBookAuthorsBooksUseCase
import ee.welvofen.raamat.usecase.book.ObserveBookDetailsUseCase
import ee.welvofen.raamat.usecase.book.ObserveMainClassificationBooksUseCase
import ee.welvofen.raamat.usecase.book.ObservePopularBooksUseCase
import ee.welvofen.raamat.usecase.book.ObservePopularCategoryUseCase
import ee.welvofen.raamat.usecase.book.ObserveRecentReadersUseCase
import ee.welvofen.raamat.usecase.book.RefreshBookUseCase
import ee.welvofen.raamat.usecase.book.RefreshCategoriesUseCase
import ee.welvofen.raamat.usecase.book.RefreshMainClassificationBooksUseCase
import ee.welvofen.raamat.usecase.book.RefreshPopularBooksUseCase
import ee.welvofen.raamat.usecase.book.audiobook.DeleteAudiobookUseCase
import ee.welvofen.raamat.usecase.book.audiobook.DownloadAudiobookUseCase
import ee.welvofen.raamat.usecase.connectivity.IsMobileConnectionUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.reader.PrepareForNavigateToReaderUseCase
import ee.welvofen.raamat.usecase.reader.StopMediaServiceUseCase
import ee.welvofen.raamat.usecase.review.ObserveBookTopReviewsUseCase
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase
import ee.welvofen.raamat.usecase.userbook.AddToOpenUseCase
import ee.welvofen.raamat.usecase.userbook.IsBookInBookshelfUseCase
import ee.welvofen.raamat.usecase.userbook.ObserveUserBookUseCase
import ee.welvofen.raamat.usecase.userbook.UpdateDownloadingBookIsbnUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import java.math.BigDecimal
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class BookDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    bookActionsDelegateFactory: BookActionsDelegate.Factory,

    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,

    private val observeBookDetailsUseCase: ObserveBookDetailsUseCase,
    private val observeUserBookUseCase: ObserveUserBookUseCase,
    private val observeMainClassificationBooksUseCase: ObserveMainClassificationBooksUseCase,
    private val observePopularBooksUseCase: ObservePopularBooksUseCase,
    private val refreshBookUseCase: RefreshBookUseCase,
    private val refreshMainClassificationBooksUseCase: RefreshMainClassificationBooksUseCase,
    private val refreshPopularBooksUseCase: RefreshPopularBooksUseCase,
    private val downloadPreviewUseCase: DownloadPreviewUseCase,
    private val downloadBookUseCase: DownloadBookUseCase,
    private val observeBookAuthorsBooksUseCase: ObserveBookAuthorsBooksUseCase,
    private val observePopularCategoryUseCase: ObservePopularCategoryUseCase,
    private val refreshCategoriesUseCase: RefreshCategoriesUseCase,
    private val observeBookTopReviewsUseCase: ObserveBookTopReviewsUseCase,
    private val observeRecentReadersUseCase: ObserveRecentReadersUseCase,
    private val downloadAudiobookUseCase: DownloadAudiobookUseCase,
    private val addBookToBookshelfUseCase: AddBookToBookshelfUseCase,
    private val isMobileConnectionUseCase: IsMobileConnectionUseCase,
    private val deleteAudiobookUseCase: DeleteAudiobookUseCase,
    private val prepareForNavigateToReaderUseCase: PrepareForNavigateToReaderUseCase,
    private val stopMediaServiceUseCase: StopMediaServiceUseCase,
    private val addToOpenUseCase: AddToOpenUseCase,
    private val updateDownloadingBookIsbnUseCase: UpdateDownloadingBookIsbnUseCase,
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val isBookInBookshelfUseCase: IsBookInBookshelfUseCase
) : ViewModel() {

    // Parsed once from the SavedStateHandle; args.isbn is the key passed to every book-specific
    // use case here, so all flows and actions refer to the same book.
    internal val args = BookDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    // Private mutable holder; the public state exposes it as a read-only Flow, and updateState is
    // the only writer.
    private val _state = MutableStateFlow(BookDetailsState())
    val state: Flow<BookDetailsState> = _state

    // Created with the default constructor, so it has no buffer: send suspends until the UI takes
    // the action, while trySend returns at once without suspending. Because receiveAsFlow is used,
    // each action reaches only one collector.
    internal val _action = Channel<BookDetailsAction>()
    val action: Flow<BookDetailsAction> = _action.receiveAsFlow()

    // Both callbacks use trySend, so the delegate can report outcomes without suspending. A
    // completed action becomes ShowActionCompletedMessage and a failure becomes ShowError.
    private val bookActionsDelegate: BookActionsDelegate =
        bookActionsDelegateFactory.create(
            { action ->
                _action.trySend(BookDetailsAction.ShowActionCompletedMessage(action))
            },
            { error ->
                _action.trySend(BookDetailsAction.ShowError(error))
            }
        )

    // Latest snapshots from the observers. They start as null or empty, and updateState maps them
    // to safe defaults (empty strings, zero, Idle), so the screen can render before any flow
    // emits.
    internal var book: BookDetails? = null
    internal var userBook: UserBook? = null
    internal var sameAuthorBooks: List<Book> = emptyList()
    internal var mainClassificationBooks: List<Book> = emptyList()
    internal var popularCategory: Category? = null
    internal var popularBooks: List<Book> = emptyList()
    internal var topReviews: List<Review> = emptyList()
    internal var readers: List<User> = emptyList()
    // Null until the profile flow emits. onDownloadAudiobookClick treats null as true.
    internal var isTrialPeriodAvailable: Boolean? = null

    // Holds the user id of the one review whose comment is expanded, or null when none is;
    // onCommentClick toggles it.
    private var expandedCommentUserId: String? = null
    private var isDescriptionExpanded: Boolean = false
    // Set while a book, preview or audiobook download is being started here. For e-books
    // isReadButtonDisabled also reads it, together with the stored download state.
    internal var downloadInProgress: Boolean = false
    internal var isBookInBookshelf: Boolean = false

    // Every call launches its own coroutine in viewModelScope, so all sources run at the same time
    // and are cancelled together when the ViewModel is cleared. No source waits for another one.
    init {
        observeBook()
        observeUserBook()
        observeSameAuthorBooks()
        observeMainClassificationBooks()
        observePopularCategory()
        observePopularBooks()
        refreshBook()
        refreshMainClassificationBooks()
        refreshPopularBooks()
        refreshCategories()
        observeBookTopReviews()
        observeRecentReaders()
        observeProfile()
        observeOpenBook()
    }

    // Single entry point for UI events. Each event is logged to Timber and to Firebase (through
    // getOnEvent) before it is dispatched to its handler.
    fun trySend(event: BookDetailsEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase.invoke(getOnEvent(event))
        when (event) {
            BookDetailsEvent.ReadButtonClick -> onReadButtonClick()
            BookDetailsEvent.ActionsButtonClick -> onActionsButtonClick()
            is BookDetailsEvent.ActionClick -> onActionClick(event.action)
            BookDetailsEvent.DescriptionClick -> onDescriptionClick()
            BookDetailsEvent.SameAuthorsAllClick -> onSameAuthorsAllClick()
            BookDetailsEvent.MainClassificationAllClick -> onMainClassificationAllClick()
            BookDetailsEvent.PopularCategoryAllClick -> onPopularCategoryAllClick()
            BookDetailsEvent.RatingClick -> onRatingClick()
            is BookDetailsEvent.CommentClick -> onCommentClick(event.userId)
            BookDetailsEvent.ReviewsAllClick -> onReviewsAllClick()
            BookDetailsEvent.ReadersAllClick -> onReadersAllClick()
            BookDetailsEvent.AudiobookDownloadClick -> onDownloadAudiobookClick()
            BookDetailsEvent.AudiobookDownloadConfirmClick -> downloadAudiobook()
            BookDetailsEvent.DeleteAudiobookClick -> onDeleteAudiobookClick()
            BookDetailsEvent.StopReaderService -> onStopReaderService()
        }
    }

    // Mirrors whether the ISBN is on the bookshelf into isBookInBookshelf, which updateState
    // copies straight into the state.
    private fun observeOpenBook() = viewModelScope.launch {
        isBookInBookshelfUseCase.invoke(args.isbn).collect { isInBookshelf ->
            isBookInBookshelf = isInBookshelf
            updateState()
        }
    }

    // Each emitted BookDetails replaces the whole book field. The state is then rebuilt, so title,
    // tags, sizes and button rules all follow the newest emission.
    private fun observeBook() = viewModelScope.launch {
        observeBookDetailsUseCase.invoke(args.isbn).collect { bookDetails ->
            book = bookDetails
            updateState()
        }
    }

    // Collection is handed to ObserveUserBookCollector along with this ViewModel, so
    // userBook-driven changes are handled outside this method.
    private fun observeUserBook() = viewModelScope.launch {
        observeUserBookUseCase.invoke(args.isbn).collect(ObserveUserBookCollector(this@BookDetailsViewModel))
    }

    // One-shot refresh. Success needs no action here; a failure is sent as ShowError, which
    // suspends until the UI takes it.
    private fun refreshBook() = viewModelScope.launch {
        when (val refreshBookResult = refreshBookUseCase.invoke(args.isbn)) {
            RefreshBookUseCase.Result.Success -> { /* no-op */
            }
            is RefreshBookUseCase.Result.Failure -> _action.send(
                BookDetailsAction.ShowError(
                    refreshBookResult.error
                )
            )
        }
    }

    // Stores books by the same authors; updateState maps them as DETAILED items.
    private fun observeSameAuthorBooks() = viewModelScope.launch {
        observeBookAuthorsBooksUseCase.invoke(args.isbn).collect {
            sameAuthorBooks = it
            updateState()
        }
    }

    // The list shown under the main classification title. Its "all" link uses
    // book.mainClassification, which comes from a different flow.
    private fun observeMainClassificationBooks() = viewModelScope.launch {
        observeMainClassificationBooksUseCase.invoke(args.isbn).collect {
            mainClassificationBooks = it
            updateState()
        }
    }

    // Same pattern as refreshBook: only failures produce an action.
    private fun refreshMainClassificationBooks() = viewModelScope.launch {
        when (val refreshMainClassificationBooksResult =
            refreshMainClassificationBooksUseCase.invoke(args.isbn)) {
            RefreshMainClassificationBooksUseCase.Result.Success -> { /* no-op */
            }
            is RefreshMainClassificationBooksUseCase.Result.Failure -> _action.send(
                BookDetailsAction.ShowError(
                    refreshMainClassificationBooksResult.error
                )
            )
        }
    }

    // Not keyed by ISBN, so this category is the same for every book. onPopularCategoryAllClick
    // needs it to be non-null.
    private fun observePopularCategory() = viewModelScope.launch {
        observePopularCategoryUseCase.invoke().collect {
            popularCategory = it
            updateState()
        }
    }

    private fun observePopularBooks() = viewModelScope.launch {
        observePopularBooksUseCase.invoke(args.isbn).collect {
            popularBooks = it
            updateState()
        }
    }

    // Not keyed by ISBN, unlike observePopularBooks; only a failure is reported.
    private fun refreshPopularBooks() = viewModelScope.launch {
        when (val refreshPopularBooksResult = refreshPopularBooksUseCase.invoke()) {
            RefreshPopularBooksUseCase.Result.Success -> { /* no-op */
            }
            is RefreshPopularBooksUseCase.Result.Failure -> _action.send(
                BookDetailsAction.ShowError(
                    refreshPopularBooksResult.error
                )
            )
        }
    }

    // Refreshes categories without an ISBN; a failure is sent as ShowError.
    private fun refreshCategories() = viewModelScope.launch {
        when (val refreshCategoriesResult = refreshCategoriesUseCase.invoke()) {
            RefreshCategoriesUseCase.Result.Success -> { /* no-op */
            }
            is RefreshCategoriesUseCase.Result.Failure -> _action.send(
                BookDetailsAction.ShowError(
                    refreshCategoriesResult.error
                )
            )
        }
    }

    // Top reviews feed two state fields: the review items, and whether the rating container shows,
    // which depends on whether any review belongs to the current user.
    private fun observeBookTopReviews() = viewModelScope.launch {
        observeBookTopReviewsUseCase.invoke(args.isbn).collect {
            topReviews = it
            updateState()
        }
    }

    // Recent readers of this ISBN; updateState maps them with toItems.
    private fun observeRecentReaders() = viewModelScope.launch {
        observeRecentReadersUseCase.invoke(args.isbn).collect {
            readers = it
            updateState()
        }
    }

    // Only the trial flag is kept, and it becomes null when the profile is null. This collector
    // does not call updateState, because the flag is read only when the audiobook download button
    // is clicked.
    private fun observeProfile() = viewModelScope.launch {
        observeProfileUseCase.invoke().collect {
            isTrialPeriodAvailable = it?.isTrialPeriodAvailable
        }
    }

    // The four branches cover every case: type EBOOK or not, and canOpen true or not (null counts
    // as not). For example, an audiobook the user cannot open gets the preview player, and one
    // they can open is first added to the bookshelf and then played in full.
    private fun onReadButtonClick() = viewModelScope.launch {
        when {
            book?.book?.type == Book.Type.EBOOK && userBook?.canOpen == true -> openEbook()
            book?.book?.type == Book.Type.EBOOK && userBook?.canOpen != true -> downloadPreview()
            book?.book?.type != Book.Type.EBOOK && userBook?.canOpen != true -> _action.send(
                BookDetailsAction.NavigateToAudioPlayer(
                    args.isbn,
                    isPreview = true
                )
            )
            book?.book?.type != Book.Type.EBOOK && userBook?.canOpen == true -> addBookToBookshelf()
        }
    }

    // A missing or Idle download state starts the download. Progress ignores the tap. Done checks
    // with the reader-preparation use case and then navigates.
    private suspend fun openEbook() {
        when (val openBookDownloadState = userBook?.openBookDownloadState) {
            null, DownloadState.Idle -> downloadBook()
            is DownloadState.Progress -> { /* no-op */
            }
            DownloadState.Done -> navigateToReader(isbn = args.isbn, isPreview = false)
        }
    }

    // On success the flag stays true, and the download state stored in userBook is what moves on.
    // Only a failure clears the flag and sends ShowError.
    private suspend fun downloadBook() {
        downloadInProgress = true

        when (val downloadBookResult = downloadBookUseCase.invoke(args.isbn)) {
            DownloadBookUseCase.Result.Success -> { /* no-op */
            }
            is DownloadBookUseCase.Result.Failure -> {
                downloadInProgress = false
                _action.send(BookDetailsAction.ShowError(downloadBookResult.error))
            }
        }
    }

    // The flag is set and pushed to the state before the suspending call, so for e-books the read
    // button is disabled while the preview loads. It is reset after all three outcomes; NoPreview
    // ends silently.
    private suspend fun downloadPreview() {
        downloadInProgress = true
        updateState()

        when (val downloadPreviewResult = downloadPreviewUseCase.invoke(args.isbn)) {
            DownloadPreviewUseCase.Result.Success -> navigateToReader(
                isbn = args.isbn,
                isPreview = true
            )
            DownloadPreviewUseCase.Result.NoPreview ->  { /* no-op */
            }
            is DownloadPreviewUseCase.Result.Failure -> {
                _action.send(BookDetailsAction.ShowError(downloadPreviewResult.error))
            }
        }
        downloadInProgress = false
        updateState()
    }

    // Reached only for non-e-books the user can open. Full playback (isPreview false) is opened
    // only after the book has been added; otherwise the error is shown.
    private fun addBookToBookshelf() = viewModelScope.launch {
        when (val addBookToBookshelfResult = addBookToBookshelfUseCase.invoke(args.isbn)) {
            AddBookToBookshelfUseCase.Result.Success -> _action.send(
                BookDetailsAction.NavigateToAudioPlayer(
                    args.isbn,
                    isPreview = false,
                )
            )
            is AddBookToBookshelfUseCase.Result.Failure -> _action.send(BookDetailsAction.ShowError(addBookToBookshelfResult.error))
        }
    }

    // Navigation to the reader is sent only when preparation succeeds; a failure becomes
    // ShowError. It is internal, so code elsewhere in the module may call it too.
    internal suspend fun navigateToReader(isbn: String, isPreview: Boolean) {
        when (val prepareResult = prepareForNavigateToReaderUseCase.invoke(isbn, isPreview)) {
            is PrepareForNavigateToReaderUseCase.Result.Success -> _action.send(
                BookDetailsAction.NavigateToReader(
                    isbn,
                    isPreview
                )
            )
            is PrepareForNavigateToReaderUseCase.Result.Failure -> _action.send(
                BookDetailsAction.ShowError(
                    prepareResult.error
                )
            )
        }
    }

    // Each flag is false when userBook is null, so the actions dialog opens in its "nothing set"
    // form before user data arrives.
    private fun onActionsButtonClick() {
        _action.trySend(
            BookDetailsAction.NavigateToActions(
                isOpen = userBook?.isOpen == true,
                isFavorite = userBook?.isFavorite == true,
                isCompleted = userBook?.isCompleted == true,
                canOpen = userBook?.canOpen == true,
            )
        )
    }

    // Runs in its own coroutine; results come back through the two callbacks given to the delegate
    // factory.
    private fun onActionClick(action: BookActionsDialog.Action) = viewModelScope.launch {
        bookActionsDelegate.onActionClick(args.isbn, action)
    }

    private fun onDescriptionClick() {
        isDescriptionExpanded = !isDescriptionExpanded
        updateState()
    }

    // Returns silently if the book or its authors are not known yet. toSet removes duplicate
    // author ids: ids 7, 7 and 9 give the set {7, 9}.
    private fun onSameAuthorsAllClick() {
        val authorIds = book?.book?.authors?.map { it.id }?.toSet() ?: return
        val type = BookListType.Authors(authorIds)
        _action.trySend(BookDetailsAction.NavigateToBookList(type))
    }

    // Uses the classification from BookDetails, not the observed list, and does nothing while the
    // book is null.
    private fun onMainClassificationAllClick() {
        val classification = book?.mainClassification ?: return
        val type = BookListType.Classification(classification.id)
        _action.trySend(BookDetailsAction.NavigateToBookList(type))
    }

    private fun onPopularCategoryAllClick() {
        val category = popularCategory ?: return
        val type = BookListType.Category(category.id)
        _action.trySend(BookDetailsAction.NavigateToBookList(type))
    }

    private fun onRatingClick() {
        _action.trySend(BookDetailsAction.NavigateToBookReview(args.isbn))
    }

    // Toggles a single expanded comment. From null, tapping "u1" expands it; tapping "u1" again
    // collapses it; tapping "u2" while "u1" is open switches to "u2".
    private fun onCommentClick(userId: String) {
        expandedCommentUserId = if (expandedCommentUserId == userId) null else userId
        updateState()
    }

    private fun onReviewsAllClick() {
        _action.trySend(BookDetailsAction.NavigateToBookReviews(args.isbn))
    }

    private fun onReadersAllClick() {
        _action.trySend(BookDetailsAction.NavigateToUserList(args.isbn))
    }

    // Stops only the Tts service, via a one-element set.
    private fun onStopReaderService() {
        stopMediaServiceUseCase.invoke(setOf(StopMediaServiceUseCase.Service.Tts))
    }

    // Uses decimal megabytes (10^6 bytes) and the default locale: 1,536,000 bytes gives "1.54", or
    // "1,54" in a locale with a decimal comma.
    private fun convertBytesInMb(size: Long): String {
        val megaByte = size * 0.000001
        return "%.2f".format(megaByte)
    }

    // The time is taken before any branch and passed to addToOpenUseCase. Only after that call
    // succeeds does onAddToOpenSuccess pick the next step.
    private fun onDownloadAudiobookClick() = viewModelScope.launch {
        val currentDate = ZonedDateTime.now()

        // Only a known user book without open rights gets the preview alert
        if (userBook?.canOpen == false) {
            // A missing profile flag counts as a trial user.
            val isTrialUser = isTrialPeriodAvailable ?: true
            _action.trySend(BookDetailsAction.ShowPreviewAlert(isTrialUser))
            return@launch
        }

        when (val result = addToOpenUseCase.invoke(args.isbn, currentDate)) {
            AddToOpenUseCase.Result.Success -> onAddToOpenSuccess()
            is AddToOpenUseCase.Result.Failure -> _action.send(BookDetailsAction.ShowError(result.error))
        }
    }

    // The null and Idle cases behave the same way. On a mobile connection the user first confirms
    // a download of the given size (an empty string if the book is unknown); otherwise the
    // download starts at once. Progress offers to cancel and Done offers to delete, both using the
    // title.
    private suspend fun onAddToOpenSuccess() {
        when (val openBookDownloadState = userBook?.openBookDownloadState) {
            null -> {
                if (isMobileConnectionUseCase.invoke()) {
                    val bookSize = book?.let { convertBytesInMb(it.size) } ?: ""
                    _action.send(BookDetailsAction.NavigateToDownloadConfirm(bookSize))
                } else {
                    downloadAudiobook()
                }
            }
            is DownloadState.Progress -> {
                val title = book?.book?.title.orEmpty()
                _action.send(BookDetailsAction.NavigateToCancelDownload(title))
            }
            DownloadState.Done -> {
                val title = book?.book?.title.orEmpty()
                _action.send(BookDetailsAction.NavigateToDeleteAudiobook(title))
            }
            DownloadState.Idle -> {
                if (isMobileConnectionUseCase.invoke()) {
                    val bookSize = book?.let { convertBytesInMb(it.size) } ?: ""
                    _action.send(BookDetailsAction.NavigateToDownloadConfirm(bookSize))
                } else {
                    downloadAudiobook()
                }
            }
        }
    }

    // The ISBN is recorded as downloading before the download starts and cleared with null only on
    // failure. On success both that ISBN and downloadInProgress stay set. This runs in its own
    // coroutine, so callers do not wait for it.
    private fun downloadAudiobook() = viewModelScope.launch {
        downloadInProgress = true

        updateDownloadingBookIsbnUseCase.invoke(args.isbn)

        when (val downloadResult = downloadAudiobookUseCase.invoke(args.isbn)) {
            DownloadAudiobookUseCase.Result.Success -> { /* no-op */
            }
            is DownloadAudiobookUseCase.Result.Failure -> {
                updateDownloadingBookIsbnUseCase.invoke(null)
                downloadInProgress = false
                _action.send(BookDetailsAction.ShowError(downloadResult.error))
            }
        }
    }

    // On success the snackbar uses the current title, or an empty string if the book is not
    // loaded; a failure becomes ShowError.
    private fun onDeleteAudiobookClick() = viewModelScope.launch {
        when (val deleteAudiobookResult = deleteAudiobookUseCase.invoke(args.isbn)) {
            DeleteAudiobookUseCase.Result.Success -> {
                val title = book?.book?.title.orEmpty()
                _action.send(BookDetailsAction.ShowSnackbarAudiobookDeleted(title))
            }
            is DeleteAudiobookUseCase.Result.Failure -> {
                val error = deleteAudiobookResult.error
                _action.send(BookDetailsAction.ShowError(error))
            }
        }
    }

    // Order is classifications, then categories, then author names, and duplicates are kept. A
    // classification and a category both named "Poetry" give two tags. The list is empty while the
    // book is null.
    private fun getTags(): List<String> {
        val book = book ?: return emptyList()
        val tags: MutableList<String> = mutableListOf()
        tags.addAll(book.classifications.map { it.name })
        tags.addAll(book.categories.map { it.name })
        tags.addAll(book.book.authors.map { it.name })
        return tags
    }

    // Example: an e-book the user cannot open and that has no previewUrl is disabled. An audiobook
    // the user can open stays enabled even while it downloads.
    private fun isReadButtonDisabled(): Boolean {
        val isDownloading =
            userBook?.openBookDownloadState is DownloadState.Progress || downloadInProgress
        val hasNoPreview = userBook?.canOpen != true && book?.book?.previewUrl == null
        // A running download only blocks the button for e-books
        return if (book?.book?.type == Book.Type.EBOOK) isDownloading || hasNoPreview else hasNoPreview
    }

    // Rebuilds every field from the cached values each time, so the order in which flows emit does
    // not matter. update applies the copy atomically, even when collectors call this one after
    // another.
    internal fun updateState() = _state.update {
        it.copy(
            pictureUrl = book?.book?.pictureUrl,
            title = book?.book?.title.orEmpty(),
            mainAuthorName = book?.book?.mainAuthor?.name.orEmpty(),
            narrators = book?.narrators.orEmpty(),
            rating = book?.book?.rating ?: BigDecimal.ZERO,
            nrOfReviews = book?.book?.nrOfReviews ?: 0,
            isAudiobook = book?.book?.type == Book.Type.AUDIOBOOK,
            isReadPreview = userBook?.canOpen != true,
            isReadButtonEnabled = !isReadButtonDisabled(),
            isDownloadButtonVisible = book?.book?.type == Book.Type.AUDIOBOOK,
            downloadState = userBook?.openBookDownloadState ?: DownloadState.Idle,
            description = book?.description.orEmpty(),
            isDescriptionExpanded = isDescriptionExpanded,
            companyName = book?.companyName.orEmpty(),
            type = book?.book?.type,
            year = book?.book?.year,
            size = book?.size,
            tags = getTags(),
            sameAuthorBooks = sameAuthorBooks.toItems(holderType = ItemType.DETAILED),
            mainClassificationTitle = book?.mainClassification?.name.orEmpty(),
            mainClassificationBooks = mainClassificationBooks.toItems(
                BookItemCategory.POPULAR,
                ItemType.SIMPLE
            ),
            popularTitle = popularCategory?.name.orEmpty(),
            popularBooks = popularBooks.toItems(BookItemCategory.POPULAR, ItemType.SIMPLE),
            isRatingContainerVisible = topReviews.firstOrNull { it.isCurrentUser } == null,
            topReviews = topReviews.toBookItems(expandedCommentUserId),
            readers = readers.toItems(),
            isPictureMaskVisible = book?.book?.type != Book.Type.AUDIOBOOK,
            length = book?.length,
            isBookInBookshelf = isBookInBookshelf
        )
    }
}

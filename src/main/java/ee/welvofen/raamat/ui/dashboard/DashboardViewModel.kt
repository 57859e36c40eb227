/*
 * Builds the dashboard screen's state and one-off actions from many observed data streams, and
 * handles user events sent from the view. The init block launches one collector per stream. Each
 * collector stores its latest value in a field and calls updateState, which rebuilds the whole
 * item list from those fields and pushes it into a state flow. User events enter through trySend
 * and are sent to handlers. These handlers run use cases and report navigation, errors and
 * permission prompts through a channel. A book chosen in the actions sheet is remembered in
 * bookActionIsbn between the sheet opening and an action being picked.
 */
package ee.welvofen.raamat.ui.dashboard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.model.Banner
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.Classification
import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.model.Magazine
import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.model.UserBook
import ee.welvofen.raamat.ui.book.BookItem
import ee.welvofen.raamat.ui.book.BookItemCategory
import ee.welvofen.raamat.ui.book.ItemType
import ee.welvofen.raamat.ui.book.actions.BookActionsDelegate
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog
import ee.welvofen.raamat.ui.book.list.BookListType
import ee.welvofen.raamat.ui.book.toBookItemsMagazine
import ee.welvofen.raamat.ui.book.toItem
import ee.welvofen.raamat.ui.book.toItems
import ee.welvofen.raamat.ui.dashboard.adapter.DashboardItem
import ee.welvofen.raamat.ui.dashboard.adapter.toItems
import ee.welvofen.raamat.usecase.banner.ObserveBannersUseCase
import ee.welvofen.raamat.usecase.book.DownloadBookUseCase
import ee.welvofen.raamat.usecase.book.DownloadPreviewUseCase
import ee.welvofen.raamat.usecase.book.GetPushNotificationIsbnUseCase
import ee.welvofen.raamat.usecase.book.ObserveCategoryBookIdsUseCase
import ee.welvofen.raamat.usecase.book.ObserveClassificationsUseCase
import ee.welvofen.raamat.usecase.book.ObserveDashboardUseCase
import ee.welvofen.raamat.usecase.book.RefreshCategoryBooksUseCase
import ee.welvofen.raamat.usecase.book.RefreshClassificationsUseCase
import ee.welvofen.raamat.usecase.book.RefreshDashboardUseCase
import ee.welvofen.raamat.usecase.book.SetPushNotificationIsbnUseCase
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.magazine.ObserveMagazinesUseCase
import ee.welvofen.raamat.usecase.reader.PrepareForNavigateToReaderUseCase
import ee.welvofen.raamat.usecase.reader.StopMediaServiceUseCase
import ee.welvofen.raamat.usecase.splash.ObserveSplashStateUseCase
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase
import ee.welvofen.raamat.usecase.userbook.GetOpenUserBookUseCase
import ee.welvofen.raamat.usecase.userbook.GetUserBookUseCase
import ee.welvofen.raamat.usecase.userbook.ObserveCurrentUserBooksUseCase
import ee.welvofen.raamat.usecase.userbook.ObserveUserBookUseCase
import ee.welvofen.raamat.usecase.userbook.SyncUserBooksUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Injected by Hilt. It also acts as a lifecycle observer, so ON_RESUME events reach onStateChanged
 * once it is registered with a lifecycle.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    bookActionsDelegateFactory: BookActionsDelegate.Factory,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val observeProfileUseCase: ObserveProfileUseCase,
    private val observeCurrentUserBooksUseCase: ObserveCurrentUserBooksUseCase,
    private val observeDashboardUseCase: ObserveDashboardUseCase,
    private val observeBannersUseCase: ObserveBannersUseCase,
    private val observeClassificationsUseCase: ObserveClassificationsUseCase,
    private val observeMagazinesUseCase: ObserveMagazinesUseCase,
    private val observeCategoryBookIdsUseCase: ObserveCategoryBookIdsUseCase,
    private val refreshDashboardUseCase: RefreshDashboardUseCase,
    private val refreshClassificationsUseCase: RefreshClassificationsUseCase,
    private val refreshCategoryBooksUseCase: RefreshCategoryBooksUseCase,
    private val getUserBookUseCase: GetUserBookUseCase,
    internal val getOpenUserBookUseCase: GetOpenUserBookUseCase,
    private val downloadBookUseCase: DownloadBookUseCase,
    private val downloadPreviewUseCase: DownloadPreviewUseCase,
    private val observeUserBookUseCase: ObserveUserBookUseCase,
    private val syncUserBooksUseCase: SyncUserBooksUseCase,
    private val observeSplashStateUseCase: ObserveSplashStateUseCase,
    private val prepareForNavigateToReaderUseCase: PrepareForNavigateToReaderUseCase,
    internal val stopMediaServiceUseCase: StopMediaServiceUseCase,
    private val getPushNotificationIsbnUseCase: GetPushNotificationIsbnUseCase,
    private val setPushNotificationIsbnUseCase: SetPushNotificationIsbnUseCase
) : ViewModel(), LifecycleEventObserver {

    // The delegate runs the chosen book action and reports back here. Completed actions and errors
    // become dashboard actions. NavigateToBookDetails uses the ISBN stored in bookActionIsbn and
    // sends nothing if that field is null when the callback runs.
    private val bookActionsDelegate = bookActionsDelegateFactory.create(
        onActionCompleted = { action ->
            if (action is BookActionsDialog.Action.NavigateToBookDetails) {
                bookActionIsbn?.let {
                    _action.trySend(DashboardAction.NavigateToBookDetails(it))
                }
            } else {
                _action.trySend(DashboardAction.ShowBookActionCompletedMessage(action))
            }
        },
        onError = { error ->
            _action.trySend(DashboardAction.ShowError(error))
        }
    )

    // Holds the latest full dashboard state. Only updateState writes to it, and it replaces the
    // items list and the subscription flags on each call.
    private val _state = MutableStateFlow(DashboardState())
    val state: Flow<DashboardState> = _state
    // This is a default Channel, so send suspends until the collector receives. trySend does not
    // suspend, and its result is not checked here, so an action sent with trySend is delivered
    // only if a collector is ready at that moment.
    internal val _action = Channel<DashboardAction>()
    val action: Flow<DashboardAction> = _action.receiveAsFlow()

    // Set by onBookActionsClick and cleared by onBookActionClick once onActionClick returns. While
    // it is null, chosen actions are dropped.
    private var bookActionIsbn: String? = null
    // Decides which user-book shelf updateState shows. Only the OPEN shelf has its items' active
    // flags computed.
    private var userBookType = UserBookType.OPEN
    // Set to true once permission is granted or no rationale is expected. While it stays false,
    // each splash emission or resume after the splash asks again.
    private var notificationPermissionsAsked = false

    // Holds the job of the latest observeUserBook collector. Each call replaces the reference
    // without cancelling the previous job.
    internal var observeUserBookUseCaseSupervisorJob: Job? = null

    // region Data
    internal var profile: Profile? = null
    // These fields are the inputs to updateState. Each collector overwrites one of them with its
    // latest emission.
    internal var openBooks = listOf<Book>()
    internal var favoriteBooks = listOf<Book>()
    internal var completedBooks = listOf<Book>()
    internal var freeBookIds: List<String> = listOf()
    internal var dashboard = ObserveDashboardUseCase.Result()
    internal var banners = listOf<Banner>()
    internal var classifications = listOf<Classification>()
    internal var magazines = listOf<Magazine>()
    // Updated from the splash-state stream. Permission prompts are held back until this value is
    // true.
    internal var splashEnded = false
    // Set while a preview or full download is in progress. A true value stops the ebook branch of
    // onOpenBookActionClick from starting another preview.
    internal var downloadInProgress: Boolean = false
    // endregion

    init {
        // The stream collectors are launched before the refresh calls. Each launch is its own
        // coroutine, so a failed refresh is reported as an error action and does not stop the
        // observers.
        observeProfile()
        observeUserBooks()
        observeDashboard()
        observeBanners()
        observeClassifications()
        observeMagazines()
        observeFreeBookIds()
        refreshDashboard()
        refreshClassifications()
        refreshFreeBooks()
        observeSplashState()
        // Runs last so that a book-details navigation from a push notification is queued after the
        // other startup work is launched.
        checkIfShouldNavigateToBookDetails()
    }

    // When a push-notification ISBN is stored, this sends a details navigation for it and then
    // overwrites the stored value through setPushNotificationIsbnUseCase. The use case is called
    // again to build the action, and the send suspends until the view collects it.
    private fun checkIfShouldNavigateToBookDetails() = viewModelScope.launch {
        if (getPushNotificationIsbnUseCase() != null) {
            _action.send(DashboardAction.NavigateToBookDetails(getPushNotificationIsbnUseCase() ?: ""))
            setPushNotificationIsbnUseCase("")
        }
    }

    // Each splash-state emission updates splashEnded and then checks the permission prompt again.
    // So the prompt can only fire after the splash has reported true.
    private fun observeSplashState() = viewModelScope.launch {
        observeSplashStateUseCase().collect {
            splashEnded = it
            askForNotificationPermissionsIfNeeded()
        }
    }

    // The single entry point for view events. Every event is logged, then mapped to an analytics
    // event and sent to LogFirebaseEventUseCase before it is dispatched.
    fun trySend(event: DashboardEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            is DashboardEvent.UserBookTypeChange -> onUserBookTypeChange(event.type)
            is DashboardEvent.BookActionsClick -> onBookActionsClick(event.isbn)
            is DashboardEvent.BookActionClick -> onBookActionClick(event.action)
            is DashboardEvent.BannerClick -> onBannerClick(event.id)
            is DashboardEvent.MagazineClick -> onMagazineClick(event.id)
            is DashboardEvent.OpenBookActionClick -> viewModelScope.launch {
                // Open-book clicks are handled by OnOpenBookActionClick, which receives this view
                // model together with the event's active flag, ISBN and type. It runs inside
                // viewModelScope.
                OnOpenBookActionClick(this@DashboardViewModel, event.isActive, event.isbn, event.type).run()
            }
            is DashboardEvent.ActivityPermissionResultReceived -> processNotificationPermissionsResult(
                event.isGranted,
                event.isRationaleExpected
            )
            is DashboardEvent.NotificationPermissionsGrantedCheckPassed -> notificationPermissionsGrantedCheckPassed()
            // SubscriptionStartClick is matched as a single object rather than by type, because it
            // carries no data.
            DashboardEvent.SubscriptionStartClick -> onSubscriptionStartClick()
        }
    }

    // Watches one user book and opens it as an ebook as soon as it is reported open.
    internal fun observeUserBook(isbn: String) {
        observeUserBookUseCaseSupervisorJob = viewModelScope.launch {
            observeUserBookUseCase.invoke(isbn).collect { item ->
                item?.let {
                    // The isActive check, followed by the cancel, makes the first open emission
                    // the only one acted on while this job is live. Playback is stopped, and
                    // awaitStop is waited on, before the state is refreshed and openEbook runs.
                    if (item.isOpen && (observeUserBookUseCaseSupervisorJob?.isActive == true)) {
                        Timber.i("Book is open: $isbn, stopping")
                        observeUserBookUseCaseSupervisorJob?.cancel()
                        stopMediaServiceUseCase.invoke()
                        stopMediaServiceUseCase.awaitStop()
                        updateState()
                        openEbook(isbn, item)
                    }
                }
            }
        }
    }

    // Handles an open request by book type. An audiobook that is open with its download Done is
    // sent on as OpenBook. Otherwise an active audiobook gets an overriding-media message, and an
    // inactive one shows its actions sheet. An active ebook is sent on as OpenBook. An inactive
    // ebook starts a preview download unless one is already running.
    private fun onOpenBookActionClick(type: Book.Type, isbn: String, isActive: Boolean) = viewModelScope.launch {
        when (type) {
            Book.Type.AUDIOBOOK -> {
                val openBook = getOpenUserBookUseCase.invoke(isbn)
                val openBookDownloadState = openBook?.openBookDownloadState
                if (openBook != null && openBook.isOpen && openBookDownloadState != null && (openBookDownloadState is DownloadState.Done)) {
                    // OpenBook goes through onBookActionClick, which only forwards it to the
                    // delegate when bookActionIsbn is already set.
                    trySend(DashboardEvent.BookActionClick(BookActionsDialog.Action.OpenBook))
                } else {
                    if (isActive) {
                        _action.send(DashboardAction.ShowOverridingMediaMessage(isbn))
                    } else {
                        trySend(DashboardEvent.BookActionsClick(isbn))
                    }
                }
            }
            Book.Type.EBOOK -> {
                if (isActive) {
                    trySend(DashboardEvent.BookActionClick(BookActionsDialog.Action.OpenBook))
                } else {
                    if (downloadInProgress) {
                        return@launch
                    }
                    downloadPreview(isbn)
                }
            }
        }
    }

    // Sets the flag around the preview download. A Success navigates to the reader in preview
    // mode, a Failure sends an error, and NoPreview does nothing. The flag is cleared again
    // whatever the result.
    internal suspend fun downloadPreview(isbn: String) {
        downloadInProgress = true
        when (val downloadPreviewResult = downloadPreviewUseCase.invoke(isbn)) {
            is DownloadPreviewUseCase.Result.NoPreview -> Unit
            is DownloadPreviewUseCase.Result.Failure -> _action.send(DashboardAction.ShowError(downloadPreviewResult.error))
            is DownloadPreviewUseCase.Result.Success -> navigateToReader(isbn, true)
        }
        downloadInProgress = false
    }

    // Acts on the open book's download state. A null or Idle state starts a full download,
    // Progress does nothing, and Done opens the full reader with isPreview set to false.
    internal suspend fun openEbook(isbn: String, openBook: UserBook) {
        when (val openBookDownloadState = openBook.openBookDownloadState) {
            null, DownloadState.Idle -> {
                downloadBook(isbn)
            }
            is DownloadState.Progress -> {
                // Do nothing, Downloading in progress
            }
            is DownloadState.Done -> {
                navigateToReader(isbn, false)
            }
        }
    }

    // Unlike downloadPreview, this resets downloadInProgress only on Failure. On Success the flag
    // stays set here.
    private suspend fun downloadBook(isbn: String) {
        downloadInProgress = true
        when (val downloadBookUseCaseResult = downloadBookUseCase.invoke(isbn)) {
            is DownloadBookUseCase.Result.Success -> Unit
            is DownloadBookUseCase.Result.Failure -> {
                downloadInProgress = false
                _action.send(DashboardAction.ShowError(downloadBookUseCaseResult.error))
            }
        }
    }

    // Navigation is sent only after the reader preparation succeeds. A failed preparation becomes
    // an error action instead.
    internal suspend fun navigateToReader(isbn: String, isPreview: Boolean) {
        when (val prepareForNavigateToReaderUseCaseResult = prepareForNavigateToReaderUseCase(isbn, isPreview)) {
            is PrepareForNavigateToReaderUseCase.Result.Success -> {
                _action.send(DashboardAction.NavigateToReader(isbn, isPreview))
            }
            is PrepareForNavigateToReaderUseCase.Result.Failure -> {
                _action.send(DashboardAction.ShowError(prepareForNavigateToReaderUseCaseResult.error))
            }
        }
    }

    private fun observeProfile() = viewModelScope.launch {
        observeProfileUseCase.invoke().collect { item ->
            profile = item
            updateState()
        }
    }

    // The three shelves are always replaced together from one emission, then the list is rebuilt.
    private fun observeUserBooks() = viewModelScope.launch {
        observeCurrentUserBooksUseCase.invoke().collect { userBookItems ->
            val open = userBookItems.open
            val favorite = userBookItems.favorite
            val completed = userBookItems.completed
            openBooks = open
            favoriteBooks = favorite
            completedBooks = completed
            updateState()
        }
    }

    private fun observeDashboard() = viewModelScope.launch {
        observeDashboardUseCase.invoke().collect { items ->
            dashboard = items
            updateState()
        }
    }

    private fun observeBanners() = viewModelScope.launch {
        observeBannersUseCase.invoke().collect { items ->
            banners = items
            updateState()
        }
    }

    private fun observeClassifications() = viewModelScope.launch {
        observeClassificationsUseCase.invoke().collect { items ->
            classifications = items
            updateState()
        }
    }

    private fun observeMagazines() = viewModelScope.launch {
        observeMagazinesUseCase.invoke().collect { items ->
            magazines = items
            updateState()
        }
    }

    // The same category code is used by refreshFreeBooks. These IDs make matching open books
    // active in isOpenBookItemActive.
    private fun observeFreeBookIds() = viewModelScope.launch {
        observeCategoryBookIdsUseCase.invoke("FRE").collect { items ->
            freeBookIds = items
            updateState()
        }
    }

    private fun refreshDashboard() = viewModelScope.launch {
        when (val result = refreshDashboardUseCase.invoke()) {
            is RefreshDashboardUseCase.Result.Success -> Unit
            is RefreshDashboardUseCase.Result.Failure -> _action.send(DashboardAction.ShowError(result.error))
        }
    }

    private fun refreshClassifications() = viewModelScope.launch {
        when (val result = refreshClassificationsUseCase.invoke()) {
            is RefreshClassificationsUseCase.Result.Success -> Unit
            is RefreshClassificationsUseCase.Result.Failure -> _action.send(DashboardAction.ShowError(result.error))
        }
    }

    // The refresh result is not inspected, so a failure here sends no error action, unlike the
    // other two refreshes.
    private fun refreshFreeBooks() = viewModelScope.launch {
        refreshCategoryBooksUseCase.invoke("FRE")
    }

    private fun onUserBookTypeChange(type: UserBookType) {
        userBookType = type
        updateState()
    }

    // Stores the ISBN first, so the later action click and the delegate callback can find it. It
    // then reads the user book and sends its flags, plus the current shelf type, to the actions
    // sheet.
    private fun onBookActionsClick(isbn: String) = viewModelScope.launch {
        bookActionIsbn = isbn
        val userBook = getUserBookUseCase.invoke(isbn)
        _action.send(
            DashboardAction.NavigateToBookActions(
                isOpen = userBook.isOpen,
                isFavorite = userBook.isFavorite,
                isCompleted = userBook.isCompleted,
                canOpen = userBook.canOpen,
                userBookType = userBookType
            )
        )
    }

    // The stored ISBN is used once and then cleared. A second action click without a new
    // actions-sheet click is ignored.
    private fun onBookActionClick(action: BookActionsDialog.Action) = viewModelScope.launch {
        bookActionIsbn?.let {
            bookActionsDelegate.onActionClick(it, action)
            bookActionIsbn = null
        }
    }

    // Looks the banner up by id in the current list, and an unknown id does nothing. The banner
    // type decides whether its target is treated as a category, an ISBN or a URL.
    private fun onBannerClick(id: Long) {
        banners.firstOrNull { it.id == id }?.let { banner ->
            when (banner.type) {
                Banner.Type.CATEGORY -> _action.trySend(DashboardAction.NavigateToBookList(BookListType.Category(banner.target)))
                Banner.Type.BOOK -> _action.trySend(DashboardAction.NavigateToBookDetails(banner.target))
                Banner.Type.URL -> _action.trySend(DashboardAction.NavigateToUrl(banner.target))
            }
        }
    }

    private fun onMagazineClick(id: String) {
        // A null profile does not equal Free, so the magazine opens. Only a Free profile is sent
        // to the subscription flow.
        if (profile?.permission != Profile.Permission.Free) {
            _action.trySend(DashboardAction.NavigateToMagazine(id))
        } else {
            onSubscriptionStartClick()
        }
    }

    // Rebuilds the whole list from the stored fields. The order is the user books first, then the
    // dashboard categories, then magazines, banners and classifications placed at fixed indexes,
    // then the actions row.
    internal fun updateState() {
        val items = mutableListOf<DashboardItem>()
        // User book items
        val bookItems = when (userBookType) {
            // Only OPEN books get a computed active flag. Favorite and completed items keep
            // whatever toItems produces.
            UserBookType.OPEN -> openBooks.toItems(BookItemCategory.NONE).map { it.copy(isActive = isOpenBookItemActive(it)) }
            UserBookType.FAVORITE -> favoriteBooks.toItems(BookItemCategory.NONE)
            UserBookType.COMPLETED -> completedBooks.toItems(BookItemCategory.NONE)
        }
        items.add(DashboardItem.UserBooks(userBookType, bookItems))
        // Other items
        dashboard.categories.forEachIndexed { index, item ->
            if (index == 0) {
                // Only the first dashboard category uses the detailed layout. Every later category
                // uses the simple one.
                items.add(
                    DashboardItem.DetailedCategoryBooks(
                        category = item.first.toItem(),
                        books = item.second.toItems(
                            category = BookItemCategory.getBookItemCategory(item.first),
                            holderType = ItemType.DETAILED
                        )
                    )
                )
            } else {
                items.add(
                    DashboardItem.SimpleCategoryBooks(
                        category = item.first.toItem(),
                        books = item.second.toItems(
                            category = BookItemCategory.getBookItemCategory(item.first),
                            holderType = ItemType.SIMPLE
                        )
                    )
                )
            }
        }
        // Magazines are always inserted, even if the list is empty. With five categories there are
        // 6 items, so magazines go to index 4, after the user books and three categories. With no
        // categories the size is 1, so they go to index 1.
        items.add(
            minOf(4, items.size),
            DashboardItem.Magazines(magazines.toBookItemsMagazine())
        )
        // With five categories there are 7 items by now, so banners go to index 5, straight after
        // magazines. With fewer items they go at the end.
        if (banners.isNotEmpty()) {
            items.add(minOf(5, items.size), DashboardItem.Banners(banners.toItems()))
        }
        if (classifications.isNotEmpty()) {
            // The index is capped by size in the same way. With all sections present and at least
            // five categories, classifications go to index 6.
            items.add(minOf(6, items.size), DashboardItem.Classifications(classifications.toItems()))
        }
        // The actions row is added last, so it always ends the list.
        items.add(DashboardItem.Actions)
        val dashboardItemList = items.toList()
        _state.update {
            it.copy(
                isSubscriptionVisible = profile?.permission == Profile.Permission.Free,
                items = dashboardItemList,
                isTrialPeriodAvailable = profile?.isTrialPeriodAvailable
            )
        }
    }

    // A book in the free category is always active. Otherwise Full permission makes every book
    // active, and BookOnly or any Voucher permission makes everything but audiobooks active. Any
    // other permission, including a null profile, leaves the book inactive.
    private fun isOpenBookItemActive(bookItem: BookItem): Boolean {
        return if (freeBookIds.contains(bookItem.isbn)) {
            true
        } else {
            when (profile?.permission) {
                Profile.Permission.Full -> true
                Profile.Permission.BookOnly -> bookItem.type != Book.Type.AUDIOBOOK
                is Profile.Permission.Voucher -> bookItem.type != Book.Type.AUDIOBOOK
                else -> false
            }
        }
    }

    // The view has found permission already granted, so no more prompts are sent.
    private fun notificationPermissionsGrantedCheckPassed() {
        notificationPermissionsAsked = true
    }

    // Granted, or denied with no rationale expected, stops further prompts. For example, isGranted
    // false with isRationaleExpected true gives false, so the prompt returns on the next resume.
    private fun processNotificationPermissionsResult(isGranted: Boolean, isRationaleExpected: Boolean) {
        notificationPermissionsAsked = isGranted || !isRationaleExpected
    }

    // Only ON_RESUME is acted on. Every other lifecycle event is ignored.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                syncUserBooksUseCase.invoke() // sync books again when app is resumed
                // Resuming checks the prompt again, but it is still held back until splashEnded is
                // true.
                askForNotificationPermissionsIfNeeded()
            }
            else -> Unit
        }
    }

    // Launched as a coroutine because send suspends until the view collects the action.
    internal fun askForNotificationPermissionsIfNeeded() = viewModelScope.launch {
        if (splashEnded && !notificationPermissionsAsked) {
            _action.send(DashboardAction.CheckNotificationPermissions)
        }
    }

    private fun onSubscriptionStartClick() = viewModelScope.launch {
        // With no profile loaded, the trial is passed as available (true).
        _action.send(DashboardAction.NavigateToSubscription(profile?.isTrialPeriodAvailable ?: true))
    }
}

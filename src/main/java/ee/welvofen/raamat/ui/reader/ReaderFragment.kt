/*
 * Hosts an EPUB reading screen by embedding a Readium EpubNavigatorFragment as a child and acting
 * as the bridge between it and ReaderViewModel. User taps, page changes, locator updates, window
 * insets and results from other screens are turned into ReaderEvent values sent with trySend.
 * ReaderState emissions are drawn onto the views, and ReaderAction emissions become navigation,
 * dialogs, highlights and window changes. Lifecycle order matters: the fragment factory event goes
 * out before super.onCreate, the navigator is committed and stored in onCreateView, and flows are
 * collected in onViewCreated before ReaderInitialize is sent. Any work that touches the navigator
 * is deferred until the navigator is ready.
 */
package ee.welvofen.raamat.ui.reader

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.ReaderFragmentBinding
import ee.welvofen.raamat.service.AudiobookPlaybackService
import ee.welvofen.raamat.ui.alert.AlertDialogFragment
import ee.welvofen.raamat.ui.alert.getAlertDialogResult
import ee.welvofen.raamat.ui.book.details.BookDetailsFragmentDirections
import ee.welvofen.raamat.ui.book.review.BookReviewFragment
import ee.welvofen.raamat.ui.book.review.getBookReviewResult
import ee.welvofen.raamat.ui.reader.bookmarks.Result
import ee.welvofen.raamat.ui.reader.bookmarks.getReaderBookmarksResult
import ee.welvofen.raamat.ui.reader.contents.getReaderContentsResult
import ee.welvofen.raamat.utils.changePlayPauseContentDescriptionBasedOnState
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.navigateUp
import ee.welvofen.raamat.utils.extensions.observeStopTrackingTouches
import ee.welvofen.raamat.utils.extensions.popBackStack
import ee.welvofen.raamat.utils.extensions.fragment.getPermissionLauncher
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.navigateToUrl
import ee.welvofen.raamat.utils.extensions.fragment.setFlagSecure
import ee.welvofen.raamat.utils.extensions.fragment.setWindowBrightnessUntilCancelled
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.showSnackbar
import ee.welvofen.raamat.utils.extensions.fragment.showSnackbarWithAction
import ee.welvofen.raamat.utils.extensions.fragment.showToast
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.readium.r2.navigator.Decoration
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.util.DirectionalNavigationAdapter
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.util.AbsoluteUrl
import timber.log.Timber

/**
 * Implements the navigator's listener and pagination callbacks. The navigator field is set in
 * onCreateView and cleared in onDestroyView, so deferred work that runs after the view is gone
 * sees null and does nothing.
 */
@AndroidEntryPoint(Fragment::class)
class ReaderFragment : Hilt_ReaderFragment(R.layout.reader_fragment), EpubNavigatorFragment.Listener,
    EpubNavigatorFragment.PaginationListener {

    /**
     * Navigation arguments; isPreview decides whether the preview banner with the join button is
     * shown.
     */
    private val args by navArgs<ReaderFragmentArgs>()

    /**
     * Besides the state and action flows, the view model is added as a lifecycle observer in
     * onViewCreated and removed in onDestroyView.
     */
    internal val viewModel: ReaderViewModel by viewModels()

    /**
     * Read only from code that runs between onViewCreated and onDestroyView, such as view setup,
     * state rendering and toolbar toggling.
     */
    private val binding by viewLifecycle(ReaderFragmentBinding::bind)
    /**
     * Wraps the activity window with the root view; used to set swipe behaviour and to hide or
     * show the system bars together with the toolbars.
     */
    private val windowInsetsController by viewLifecycle {
        WindowInsetsControllerCompat(requireActivity().window, binding.root)
    }

    /**
     * Each job holds the latest deferred navigator request of its kind. Each caller cancels the
     * old job before storing a new one, so two quick locator navigations leave only the second one
     * pending.
     */
    private var ttsClickJob: Job? = null
    private var showHighlightJob: Job? = null
    private var navigationJob: Job? = null

    /**
     * Null if the child fragment could not be found or cast, and after onDestroyView; every use
     * goes through a safe call.
     */
    internal var navigator: EpubNavigatorFragment? = null

    /**
     * If notification permission is granted, the same TTS event as a direct toolbar tap is sent.
     * If it is refused, only a toast is shown and the audio reader state is not touched.
     */
    private val notificationPermissionLauncher = getPermissionLauncher(
        Build.VERSION_CODES.TIRAMISU,
        Manifest.permission.POST_NOTIFICATIONS,
    ) { isGranted, _ ->
        if (isGranted) {
            sendTtsClickEvent()
        } else {
            showToast(R.string.permission_notification_required)
        }
    }

    /**
     * Sends the factory event before super.onCreate, the point where saved child fragments are
     * recreated. This order gives the child fragment manager a chance to have the custom factory
     * before it builds EpubNavigatorFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("!!! onCreate: ")
        // The event carries a callback. When the view model invokes it with its init data, the
        // child fragment manager gets a factory that can build the EPUB navigator for this
        // fragment.
        viewModel.trySend(ReaderEvent.CreateFragmentFactory { initData ->
            childFragmentManager.fragmentFactory = ReaderFragmentFactory(
                initData = initData,
                epubFragmentFactory = CreateEpubNavigatorLambda(this@ReaderFragment),
            )
        })

        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates the layout through the superclass, then puts the navigator into its container and
     * keeps a reference before the view model is asked to navigate.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Timber.d("!!! onCreateView: ")
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // commitNow runs the transaction synchronously, so findFragmentById on the next statement
        // already finds the navigator instead of null.
        childFragmentManager.beginTransaction()
            .replace(R.id.epubFragmentContainer, EpubNavigatorFragment::class.java, savedInstanceState)
            .commitNow()

        // Any failure, including a failed cast, leaves the navigator null. The screen still opens,
        // and navigator-dependent features stay inert.
        navigator = try {
            childFragmentManager
                .findFragmentById(R.id.epubFragmentContainer) as EpubNavigatorFragment?
        } catch (e: Exception) {
            null
        }

        // Sent only after the navigator reference is stored.
        viewModel.trySend(ReaderEvent.NavigateToStart)

        return view
    }

    /**
     * Wires views and collectors for this view instance; each collector stops when the view
     * lifecycle ends.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("!!! onViewCreated: ")
        super.onViewCreated(view, savedInstanceState)

        // Stops the audiobook playback service whenever the reader view is created.
        stopAudiobookPlayer()

        lifecycle.addObserver(viewModel)
        setupViews()

        // Inside this block, lifecycleScope resolves to the view lifecycle owner's scope, not the
        // fragment's. Collectors are therefore cancelled in onDestroyView and never touch a dead
        // binding.
        with(viewLifecycleOwner) {
            viewModel.state.onEach(::onState)
                .launchIn(lifecycleScope)
            viewModel.action.onEach(::onAction)
                .launchIn(lifecycleScope)
            viewModel.areToolbarsVisible.onEach(::onToolbarsVisibilityChange)
                .launchIn(lifecycleScope)

            // Results posted back to the reader destination by the contents, bookmarks, alert
            // dialog and review screens.
            getReaderContentsResult(R.id.readerFragment).onEach(::onReaderContentsResult).launchIn(lifecycleScope)
            getReaderBookmarksResult(R.id.readerFragment).onEach(::onReaderBookmarksResult).launchIn(lifecycleScope)
            getAlertDialogResult(R.id.readerFragment).onEach(::onDialogResult).launchIn(lifecycleScope)
            getBookReviewResult(R.id.readerFragment).onEach(::onBookReviewResult).launchIn(lifecycleScope)

            // Sent last, after every collector is launched, so state and actions emitted in
            // response are already being observed. The view lifecycle owner is passed along and is
            // later matched by ReaderDestroy.
            viewModel.trySend(ReaderEvent.ReaderInitialize(this))
        }
    }

    /**
     * Shows a success snackbar only for a successful review deletion. The back stack is popped for
     * every result, whether or not it succeeded.
     */
    private fun onBookReviewResult(result: BookReviewFragment.Result) {
        if (result.actionType == BookReviewFragment.ActionType.DELETE_REVIEW && result.isSuccess) {
            showSnackbar(R.string.book_review_delete_success_message)
        }
        popBackStack()
    }


    /**
     * Insets are set up before the navigator and toolbar listeners. Preview mode, the bottom bar
     * buttons and the slider are wired here once per view.
     */
    private fun setupViews() {
        with(binding) {
            setupWindowInsets()
            setupNavigator()
            setupToolbar()

            previewContainer.isVisible = args.isPreview
            // Opens the same store page as the positive button of the preview-end dialog.
            joinButton.setOnClickListener {
                navigateToUrl("https://www.ebookstore.example/app")
            }

            readModeBottomContainer.readerSettingsButton.setOnClickListener { showReaderSettingsDialog() }
            readModeBottomContainer.contentsButton.setOnClickListener {
                viewModel.trySend(ReaderEvent.ReaderContentClick)
            }
            // Reports the slider value only when the finger lifts, not on every drag step, so the
            // view model gets one ProgressSliderDrag per gesture.
            readModeBottomContainer.progressSlider.observeStopTrackingTouches()
                .onEach(::onProgressSliderStopTrackingTouch)
                .launchIn(viewLifecycleOwner.lifecycleScope)

            audioModeBottomContainer.audioSettingsButton.setOnClickListener {
                viewModel.trySend(ReaderEvent.AudioSettingsButtonClick)
            }
            audioModeBottomContainer.playPauseButton.setOnClickListener { viewModel.trySend(ReaderEvent.PlayPauseClick) }
            audioModeBottomContainer.playerForwardButton.setOnClickListener { viewModel.trySend(ReaderEvent.NextClick) }
            audioModeBottomContainer.playerBackButton.setOnClickListener { viewModel.trySend(ReaderEvent.PreviousClick) }
            audioModeBottomContainer.contentsAudioButton.setOnClickListener {
                viewModel.trySend(ReaderEvent.ReaderContentClick)
            }

            // This view is clickable only while the audio reader is on, set in onState. Its taps
            // are reported as a touch with no location.
            swipePreventView.setOnClickListener {
                viewModel.trySend(ReaderEvent.ViewTouch(null))
            }
        }

        setFlagSecure()
    }

    /**
     * Re-applies the whole state on each emission, so every view property set here must be
     * derivable from the state alone.
     */
    internal fun onState(state: ReaderState) = with(binding) {
        Timber.i("onState: $state")
        progress.isVisible = state.isLoadingVisible

        toolbar.title = state.title

        appBar.setPadding(0, state.topToolbarPadding, 0, 0)
        bottomAppBar.setPadding(0, 0, 0, state.bottomToolbarPadding)

        // Invisible rather than gone while loading, so the navigator container keeps its layout
        // size.
        epubFragmentContainer.isInvisible = state.isLoadingVisible

        // The audio reader menu icon shows whether read-aloud mode is on.
        toolbar.menu.findItem(R.id.audioReader).setIcon(
            ContextCompat.getDrawable(
                requireContext(),
                if (state.isAudioReaderEnabled) R.drawable.ic_audio_reader_on else R.drawable.ic_audio_reader_off
            ),
        )

        // The reading and audio bottom bars are exclusive. For example, isAudioReaderEnabled =
        // true hides the slider bar and shows the playback controls.
        readModeBottomContainer.root.isGone = state.isAudioReaderEnabled
        readModeBottomContainer.progressSlider.value = state.sliderProgress
        readModeBottomContainer.progressView.text = getString(R.string.reader_progress_value, state.progress)

        audioModeBottomContainer.root.isVisible = state.isAudioReaderEnabled
        // isPlaying null means loading: the loader shows and the play icon is used.
        setPlayPauseButtonIcon(state.isPlaying)
        audioModeBottomContainer.audioSettingsButton.text = state.speed.toString()
        binding.audioModeBottomContainer.playPauseButton.changePlayPauseContentDescriptionBasedOnState(
            isPlaying = state.isPlaying
        )
        swipePreventView.isClickable = state.isAudioReaderEnabled

        // Preferences are pushed on every state; with no navigator the call is skipped.
        navigator?.submitPreferences(state.preferences)

        imgBookmark.isGone = !state.isBookmarkVisible
    }

    /**
     * Handles one-off actions; each is logged before being handled.
     */
    internal fun onAction(action: ReaderAction) {
        Timber.i("onAction: $action")

        logOnActionEvent(action)
        when (action) {
            is ReaderAction.ShowError -> showError(action.message)
            is ReaderAction.ShowTtsError -> showError(action.ttsError.message)
            is ReaderAction.ShowLanguageNotSupportedError -> showLanguageNotSupportedError(action.message)
            is ReaderAction.AddWindowFlags -> addWindowFlags(action.flags)
            is ReaderAction.ClearWindowFlags -> clearWindowFlags(action.flags)
            is ReaderAction.ShowHighlight -> showHighlight(action.decoration)
            is ReaderAction.NavigateToLocator -> navigateToLocator(action.locator)
            is ReaderAction.NavigateToContent -> navigateToContent(action.isbn)
            is ReaderAction.SetWindowBrightness -> setWindowBrightnessUntilCancelled(action.value)
            is ReaderAction.ShowPreviewEndMessage -> showPreviewEndMessage(action.isTrialAvailable)
            is ReaderAction.ShowBookEndMessage -> showBookEndMessage()
            is ReaderAction.ShowAudioSettingsDialog -> showAudioSettingsDialog(action.language)
            is ReaderAction.NavigateToOnboarding -> navigateToOnboarding()
            is ReaderAction.NavigateToBookReview -> navigateToBookReview(action.isbn)
            is ReaderAction.NavigateToBookmarkAvailableDialog -> navigateToBookmarkAvailableDialog()
        }
    }

    /**
     * Detaches the view model and reports ReaderDestroy while viewLifecycleOwner is still
     * accessible, which is before super.onDestroyView.
     */
    override fun onDestroyView() {
        Timber.d("!!! onDestroyView: ")
        lifecycle.removeObserver(viewModel)
        viewModel.trySend(ReaderEvent.ReaderDestroy(viewLifecycleOwner))

        // Clearing the reference makes pending whenNavigatorReady calls and onState skip navigator
        // work.
        navigator = null

        // Clear the decor view's inset listener
        ViewCompat.setOnApplyWindowInsetsListener(requireActivity().window.decorView, null)
        // Called last so the view lifecycle owner used above is still valid.
        super.onDestroyView()
    }

    override fun onDestroy() {
        Timber.d("!!! onDestroy: ")

        super.onDestroy()
    }

    /**
     * Lets the hidden system bars reappear temporarily on a swipe. Insets are also passed on to
     * the root's children and the top and bottom bar sizes are reported to the view model.
     */
    private fun setupWindowInsets() {
        with(windowInsetsController) {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
        // Dispatch insets to each child of the root view
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, { view, insets ->
            var consumed = false
            (view as ViewGroup).children.forEach { child ->
                val defaultInsets = ViewCompat.dispatchApplyWindowInsets(child, insets)
                consumed = defaultInsets.isConsumed
            }
            if (consumed) WindowInsetsCompat.CONSUMED else insets
        })

        // Reports only the system bar top and bottom; for example, a 24 px status bar and a 48 px
        // navigation bar become InsetsChange(24, 48).
        ViewCompat.setOnApplyWindowInsetsListener(
            requireActivity().findViewById(R.id.epubFragmentContainer)
        ) { _, windowInsets ->
            val inset = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Notify viewmodel about inset changes
            viewModel.trySend(ReaderEvent.InsetsChange(inset.top, inset.bottom))
            // The insets are returned unchanged, so the container's own children still receive
            // them.
            windowInsets
        }
    }

    /**
     * Starts locator observation, then attaches the input listeners. Without a navigator, both
     * steps do nothing.
     */
    private fun setupNavigator() {
        observeEpubLocator()

        navigator?.let { navigator ->
            navigator.addInputListener(
                DirectionalNavigationAdapter(
                    navigator = navigator,
                    minimumHorizontalEdgeSize = MINIMUM_EDGE_SIZE,
                    horizontalEdgeThresholdPercent = EDGE_THRESHOLD_PERCENT,
                )
            )
            // This listener is added after the edge adapter, so it only sees taps the adapter did
            // not use for page turns, and the ends of drags.
            navigator.addInputListener(SetupNavigatorInputListener(navigator, this))
        }
    }

    /**
     * Forwards each page change with its index, page count and locator for progress tracking.
     */
    override fun onPageChanged(pageIndex: Int, totalPages: Int, locator: Locator) {
        viewModel.trySend(
            ReaderEvent.PageChange(
                pageIndex = pageIndex,
                totalPages = totalPages,
                locator = locator,
            )
        )
    }

    override fun onPageLoaded() {
        // do nothing
    }

    /**
     * Links that leave the book open through the fragment's URL navigation.
     */
    override fun onExternalLinkActivated(url: AbsoluteUrl) {
        navigateToUrl(url.toString())
    }

    /**
     * Forwards locator updates only when totalProgression is known, so locators without an overall
     * position never reach the view model.
     */
    private fun observeEpubLocator() {
        navigator?.let { navigator ->
            navigator.currentLocator?.let { locatorFlow ->
                locatorFlow.filter { it.locations.totalProgression != null }.onEach {
                    viewModel.trySend(ReaderEvent.LocatorChange(it))
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    /**
     * The navigation icon goes back. The menu handles the audio reader and bookmark items; any
     * other item returns false and is left to default handling.
     */
    private fun setupToolbar() = with(binding) {
        toolbar.setNavigationOnClickListener { navigateUp() }
        toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.audioReader -> onAudioReaderOptionClick()
                R.id.bookmark -> onBookmarkOptionClick()
                else -> return@setOnMenuItemClickListener false
            }
            true
        }
    }

    /**
     * From Android 13 onward, posting notifications needs a runtime grant. Without it, the
     * permission is requested and the TTS event is sent from the launcher callback; on older
     * versions, or when already granted, it is sent directly.
     */
    private fun onAudioReaderOptionClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.POST_NOTIFICATIONS,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            sendTtsClickEvent()
        }
    }

    private fun onBookmarkOptionClick() {
        navigateTo(ReaderFragmentDirections.bookmarks())
    }

    /**
     * A new coroutine is launched inside the ready callback because the action lambda is not
     * suspending, while firstVisibleElementLocator must be called from a coroutine. The locator
     * sent may be null.
     */
    private fun sendTtsClickEvent() {
        ttsClickJob?.cancel()
        ttsClickJob = whenNavigatorReady {
            lifecycleScope.launch {
                viewModel.trySend(ReaderEvent.TtsClick(navigator?.firstVisibleElementLocator()))
            }
        }
    }

    private fun showReaderSettingsDialog() {
        navigateTo(ReaderFragmentDirections.readerSettings())
    }

    private fun showAudioSettingsDialog(language: String) {
        navigateTo(ReaderFragmentDirections.audioSettings(language))
    }

    internal fun onProgressSliderStopTrackingTouch(value: Float) {
        viewModel.trySend(ReaderEvent.ProgressSliderDrag(value))
    }

    /**
     * Three states: null shows the loader with the play icon, true shows pause, and false shows
     * play.
     */
    private fun setPlayPauseButtonIcon(isPlaying: Boolean?) {
        with(binding.audioModeBottomContainer) {
            playPauseLoader.isVisible = isPlaying == null
            playPauseButton.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isPlaying == true) R.drawable.ic_media_pause else R.drawable.ic_media_play
                )
            )
        }
    }

    /**
     * The flags come from the view model's actions and are applied to the host activity's window.
     */
    private fun addWindowFlags(flags: Int) {
        requireActivity().window.addFlags(flags)
    }

    private fun clearWindowFlags(flags: Int) {
        requireActivity().window.clearFlags(flags)
    }

    /**
     * A null decoration becomes an empty list, which clears the highlight group instead of adding
     * to it. The apply runs in the navigator's own scope.
     */
    private fun showHighlight(decoration: Decoration?) {
        showHighlightJob?.cancel()
        showHighlightJob = whenNavigatorReady {
            navigator?.lifecycleScope?.launch {
                navigator?.applyDecorations(listOfNotNull(decoration), "highlight")
            }
        }
    }

    /**
     * Cancels any pending jump so only the most recent locator is applied once the navigator is
     * ready.
     */
    private fun navigateToLocator(locator: Locator) {
        navigationJob?.cancel()
        navigationJob = whenNavigatorReady { navigator?.go(locator) }
    }

    // Runs the action once the navigator fragment has a view and is at least started
    private fun whenNavigatorReady(action: () -> Unit) = navigator?.view?.let {
        // Returns the launched job, or null when the navigator or its view is missing. In that
        // case the request is dropped, not queued for later.
        navigator?.lifecycleScope?.launch {
            navigator?.lifecycle?.withStarted { action() }
        }
    }

    /**
     * Only an explicit false for isTrialAvailable switches the message and positive button text;
     * null gets the same texts as true.
     */
    private fun showPreviewEndMessage(isTrialAvailable: Boolean?) {
        navigateTo(
            ReaderFragmentDirections.alert(
                requestCode = PREVIEW_END,
                iconRes = R.drawable.logo_raamat,
                iconTint = R.color.brand_blue,
                titleRes = R.string.reader_preview_end_dialog_title,
                messageRes = if (isTrialAvailable == false) {
                    R.string.reader_preview_end_dialog_trial_not_available_message
                } else {
                    R.string.reader_preview_end_dialog_message
                },
                positiveButtonRes = if (isTrialAvailable == false) {
                    R.string.subscription_not_eligible_for_free_trial_button
                } else {
                    R.string.reader_preview_end_dialog_positive_button
                },
                negativeButtonRes = R.string.reader_preview_end_dialog_negative_button,
            )
        )
    }

    /**
     * The dialog result comes back with BOOK_END, and a positive answer sends BookCompletedClick.
     */
    private fun showBookEndMessage() {
        navigateTo(
            ReaderFragmentDirections.alert(
                requestCode = BOOK_END,
                titleRes = R.string.reader_book_end_dialog_title,
                positiveButtonRes = R.string.reader_book_end_dialog_positive_button,
                negativeButtonRes = R.string.reader_book_end_dialog_negative_button,
            )
        )
    }

    /**
     * System bars and both app bars are shown or hidden together, driven by the view model's
     * visibility flow.
     */
    internal fun onToolbarsVisibilityChange(areToolbarsVisible: Boolean) = with(binding) {
        if (areToolbarsVisible) {
            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
            appBar.appearAnimated()
            bottomAppBar.appearAnimated()
        } else {
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            appBar.disappearAnimated()
            bottomAppBar.disappearAnimated()
        }
    }

    private fun navigateToOnboarding() {
        navigateTo(ReaderFragmentDirections.onboarding())
    }

    private fun navigateToBookReview(isbn: String) {
        navigateTo(ReaderFragmentDirections.bookReview(isbn = isbn))
    }

    private fun navigateToContent(isbn: String) {
        navigateTo(ReaderFragmentDirections.readerContent(isbn))
    }

    /**
     * The snackbar action opens the system text-to-speech settings in a new task, so the user can
     * install or choose a voice.
     */
    private fun showLanguageNotSupportedError(message: String) {
        showSnackbarWithAction(
            message = message,
            actionName = R.string.snackbar_button_settings,
            onClick = {
                val intent = Intent("com.android.settings.TTS_SETTINGS")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
        )
    }

    /**
     * A locator chosen in the contents screen is handed to the view model, which decides how to
     * navigate.
     */
    internal fun onReaderContentsResult(locator: Locator) {
        viewModel.trySend(ReaderEvent.ReaderContentsResult(locator))
    }

    internal fun onReaderBookmarksResult(result: Result) {
        viewModel.trySend(ReaderEvent.ReaderBookmarksResult(result))
    }

    /**
     * Results are told apart by request code. Preview-end and book-end react only to the positive
     * button, while the bookmark dialog always reports, with true only for positive, so a negative
     * answer sends false.
     */
    internal fun onDialogResult(result: AlertDialogFragment.Result) {
        if (result.requestCode == PREVIEW_END && result.button == DialogInterface.BUTTON_POSITIVE) {
            navigateToUrl("https://www.ebookstore.example/app")
        } else if (result.requestCode == BOOK_END && result.button == DialogInterface.BUTTON_POSITIVE) {
            viewModel.trySend(ReaderEvent.BookCompletedClick)
        }

        if (result.requestCode == BOOKMARK_REQUEST_CODE) {
            viewModel.trySend(ReaderEvent.BookmarkAvailableClick(result.button == DialogInterface.BUTTON_POSITIVE))
        }
    }

    /**
     * Uses BOOKMARK_REQUEST_CODE so its answer reaches onDialogResult as a BookmarkAvailableClick.
     */
    private fun navigateToBookmarkAvailableDialog() {
        navigateTo(
            BookDetailsFragmentDirections.alert(
                requestCode = BOOKMARK_REQUEST_CODE,
                iconRes = R.drawable.logo_raamat,
                iconTint = R.color.brand_blue,
                titleRes = R.string.book_bookmark_available_dialog_title,
                messageRes = R.string.book_bookmark_available_dialog_message,
                positiveButtonRes = R.string.book_bookmark_available_dialog_positive_button,
                negativeButtonRes = R.string.book_bookmark_available_dialog_negative_button,
            )
        )
    }

    /**
     * Stops the playback service by its explicit intent.
     */
    private fun stopAudiobookPlayer() {
        requireContext().stopService(
            Intent(requireContext(), AudiobookPlaybackService::class.java)
        )
    }

    /**
     * The request codes must stay distinct, because onDialogResult tells dialogs apart only by
     * these values.
     */
    companion object {
        private const val PREVIEW_END = 1
        private const val BOOK_END = 2
        private const val BOOKMARK_REQUEST_CODE = 3

        /**
         * The edge tap zone is the larger of the minimum size and this share of the viewport
         * width. On a 400-wide view, 0.15 gives 60, so the minimum of 100 is used.
         */
        private const val MINIMUM_EDGE_SIZE = 100.0
        private const val EDGE_THRESHOLD_PERCENT = 0.15
    }
}

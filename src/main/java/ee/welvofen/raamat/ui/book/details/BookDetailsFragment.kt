/*
 * Shows a book's details by rendering each BookDetailsState from the view model and carrying out
 * each BookDetailsAction as navigation, a snackbar, a dialog or an error. Most buttons do not act
 * directly: they send a BookDetailsEvent, and the answer comes back as state or action. Dialogs
 * opened from here report back through result flows read for the bookDetails destination, and
 * their results become further events. onViewCreated wires views and adapters first, then starts
 * the collectors.
 */
package ee.welvofen.raamat.ui.book.details

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.palette.graphics.Palette
import androidx.paging.PagingData
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.BOOK_DESCRIPTION_MAX_LINES
import ee.welvofen.raamat.FREE_TRIAL_URL
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookDetailsFragmentBinding
import ee.welvofen.raamat.databinding.ReviewListItemBinding
import ee.welvofen.raamat.ui.alert.AlertDialogFragment
import ee.welvofen.raamat.ui.alert.getAlertDialogResult
import ee.welvofen.raamat.ui.book.BookAdapter
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog
import ee.welvofen.raamat.ui.book.actions.getBookActionsResult
import ee.welvofen.raamat.ui.book.actions.showBookActionCompletedSnackbar
import ee.welvofen.raamat.ui.book.list.BookListType
import ee.welvofen.raamat.ui.book.loadBookPicture
import ee.welvofen.raamat.ui.book.setPictureBackground
import ee.welvofen.raamat.ui.book.setScrimBackground
import ee.welvofen.raamat.ui.home.HomeFragmentDirections
import ee.welvofen.raamat.ui.review.bind
import ee.welvofen.raamat.ui.review.init
import ee.welvofen.raamat.ui.user.adapter.UserPagingAdapter
import ee.welvofen.raamat.utils.extensions.findParentNavController
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.navigateToUrl
import ee.welvofen.raamat.utils.extensions.fragment.setStatusBarTransparent
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.showSnackbar
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.navigateUp
import ee.welvofen.raamat.utils.extensions.tryNavigate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * With Fragment named as the base, Hilt generates Hilt_BookDetailsFragment for this class to
 * extend; the layout id is passed up to Fragment, which inflates it.
 */
@AndroidEntryPoint(Fragment::class)
class BookDetailsFragment : Hilt_BookDetailsFragment(R.layout.book_details_fragment) {

    /**
     * Scoped to the fragment rather than its view, so state outlives the view while the fragment
     * sits on the back stack.
     */
    private val viewModel: BookDetailsViewModel by viewModels()
    private val binding by viewLifecycle(BookDetailsFragmentBinding::bind)

    /**
     * A tap in any of the three book lists opens the bookDetails destination again for that book's
     * ISBN; only the same-author list uses the DETAILED item type.
     */
    private val sameAuthorAdapter by viewLifecycle {
        BookAdapter(BookAdapter.Type.DETAILED) { navigateToBookDetails(it.isbn) }
    }

    private val mainClassificationAdapter by viewLifecycle {
        BookAdapter(BookAdapter.Type.SIMPLE) { navigateToBookDetails(it.isbn) }
    }

    private val popularAdapter by viewLifecycle {
        BookAdapter(BookAdapter.Type.SIMPLE) { navigateToBookDetails(it.isbn) }
    }

    /**
     * A paging adapter, although readers arrive as a plain list; onState wraps that list with
     * PagingData.from.
     */
    private val readersAdapter by viewLifecycle {
        UserPagingAdapter { navigateToUserDetails(it.id) }
    }

    /**
     * Runs before any collector starts, so listeners and adapters are in place for the first
     * state.
     */
    private fun setupViews() = with(binding) {
        setStatusBarTransparent()
        backButton.setOnClickListener { navigateUp() }

        sameAuthorRecyclerView.adapter = sameAuthorAdapter
        mainClassificationRecyclerView.adapter = mainClassificationAdapter
        popularRecyclerView.adapter = popularAdapter
        readersRecyclerView.adapter = readersAdapter

        // These clicks only report events; what follows is decided by the view model and comes
        // back through state or action.
        readButton.setOnClickListener { viewModel.trySend(BookDetailsEvent.ReadButtonClick) }
        downloadButton.setOnClickListener { viewModel.trySend(BookDetailsEvent.AudiobookDownloadClick) }
        actionsButton.setOnClickListener { viewModel.trySend(BookDetailsEvent.ActionsButtonClick) }
        ratingContainer.setOnClickListener { viewModel.trySend(BookDetailsEvent.RatingClick) }
        // The description text and the read more button send the same event, so both lead to the
        // same handling.
        descriptionText.setOnClickListener { viewModel.trySend(BookDetailsEvent.DescriptionClick) }
        readMoreButton.setOnClickListener { viewModel.trySend(BookDetailsEvent.DescriptionClick) }
        reviewsAllButton.setOnClickListener { viewModel.trySend(BookDetailsEvent.ReviewsAllClick) }
        readersAllButton.setOnClickListener { viewModel.trySend(BookDetailsEvent.ReadersAllClick) }
        sameAuthorAllButton.setOnClickListener { viewModel.trySend(BookDetailsEvent.SameAuthorsAllClick) }
        mainClassificationAllButton.setOnClickListener {
            viewModel.trySend(BookDetailsEvent.MainClassificationAllClick)
        }
        popularAllButton.setOnClickListener { viewModel.trySend(BookDetailsEvent.PopularCategoryAllClick) }
    }

    /**
     * Runs for every emitted state and sets each view again from that state alone.
     */
    private fun onState(state: BookDetailsState) = with(binding) {
        Timber.i("onState: $state")

        pictureImage.contentDescription = state.title
        // dimensionRatio takes a ConstraintLayout ratio string, so the cover's shape depends on
        // which resource string is read.
        pictureImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = getString(
                if (state.isAudiobook) R.string.book_picture_ratio_audiobook else R.string.book_picture_ratio_ebook
            )
        }
        pictureImage.loadBookPicture(state.pictureUrl) {
            // Palette needs a software bitmap.
            allowHardware(false)
            listener(object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    // Palette generates off the main thread and calls back on it; by then the
                    // fragment may have dropped below STARTED, and the colours are then skipped,
                    // as they are when palette is null.
                    Palette.from(result.drawable.toBitmap()).generate { palette ->
                        if (palette != null && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            pictureBackground.setPictureBackground(palette)
                            scrimContainer.setScrimBackground(palette)
                        }
                    }
                }
            })
        }
        pictureMask.isVisible = state.isPictureMaskVisible

        titleText.text = state.title
        authorText.text = state.mainAuthorName
        // The default separator gives "A, B" for two narrators; an empty list hides the line.
        narratorsText.text = state.narrators.joinToString()
        narratorsText.isVisible = state.narrators.isNotEmpty()
        // Size is given for e-books, length for audiobooks.
        infoText.text = listOfNotNull(
            requireContext().formatBookType(state.type),
            requireContext().formatBookYear(state.year),
            if (state.isAudiobook) state.length else requireContext().formatBookSize(state.size),
        ).joinToString(" · ")

        ratingContainer.isVisible = state.isRatingContainerVisible
        // RatingBar takes a Float, while the text uses toPlainString, which never prints an
        // exponent.
        ratingBar.rating = state.rating.toFloat()
        ratingText.text = state.rating.toPlainString()
        nrOfReviewsText.text = getString(R.string.book_list_nr_of_reviews, state.nrOfReviews)

        readButton.isEnabled = state.isReadButtonEnabled
        // The check mark tells that the book is on the user's shelf.
        readButton.setIconResource(if (state.isBookInBookshelf) R.drawable.ic_checkmark_small else 0)
        downloadButton.isVisible = state.isDownloadButtonVisible
        downloadButton.state = state.downloadState

        // Without removing the chips first, each render would append another full set of tags.
        tagsContainer.removeAllViews()
        state.tags.forEach { tag ->
            tagsContainer.addView(Chip(requireContext()).apply { text = tag })
        }

        descriptionText.text = state.description
        // Integer.MAX_VALUE lifts the line limit; collapsed text stops at
        // BOOK_DESCRIPTION_MAX_LINES.
        descriptionText.maxLines = if (state.isDescriptionExpanded) Integer.MAX_VALUE else BOOK_DESCRIPTION_MAX_LINES
        readMoreButton.isVisible = !state.isDescriptionExpanded

        companyText.text = state.companyName

        reviewsGroup.isVisible = state.topReviews.isNotEmpty()
        // Every state rebuilds the rows, so the old ones are removed first.
        topReviewsContainer.removeAllViews()
        state.topReviews.forEach { review ->
            val itemBinding = ReviewListItemBinding.inflate(layoutInflater, topReviewsContainer, false)
            // init takes the row's click handlers and returns the value bind needs along with the
            // review; each lambda captures this row's review, so a tap acts on the right user.
            val headerBinding = itemBinding.init(
                onUserClick = { navigateToUserDetails(review.userId) },
                onEditClick = { viewModel.trySend(BookDetailsEvent.RatingClick) },
                onCommentClick = { viewModel.trySend(BookDetailsEvent.CommentClick(review.userId)) },
            )
            itemBinding.bind(headerBinding, review)
            topReviewsContainer.addView(itemBinding.root, MATCH_PARENT, WRAP_CONTENT)
        }

        readersGroup.isVisible = state.readers.isNotEmpty()
        // PagingData.from serves the whole list as one static page; passing the view lifecycle
        // ties the submission to the view, not the fragment.
        readersAdapter.submitData(viewLifecycleOwner.lifecycle, PagingData.from(state.readers))

        sameAuthorAdapter.submitList(state.sameAuthorBooks)
        // This section is not hidden when empty; a message shows in place of the list.
        sameAuthorMessage.isVisible = state.sameAuthorBooks.isEmpty()

        mainClassificationGroup.isVisible = state.mainClassificationBooks.isNotEmpty()
        mainClassificationTitle.text = state.mainClassificationTitle
        mainClassificationAdapter.submitList(state.mainClassificationBooks)

        popularGroup.isVisible = state.popularBooks.isNotEmpty()
        popularTitle.text = state.popularTitle
        popularAdapter.submitList(state.popularBooks)
    }

    /**
     * Each action is logged and passed to logOnActionEvent before it is handled.
     */
    private fun onAction(action: BookDetailsAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        // Most branches navigate with this fragment's controller; reader, audio player and review
        // go through navigateToReader, navigateToAudioPlayer and navigateToBookReview.
        when (action) {
            is BookDetailsAction.NavigateToReader -> navigateToReader(action.isbn, action.isPreview)
            is BookDetailsAction.NavigateToAudioPlayer -> navigateToAudioPlayer(action.isbn, action.isPreview)
            is BookDetailsAction.NavigateToUserList -> navigateTo(BookDetailsFragmentDirections.userList(action.isbn))
            is BookDetailsAction.NavigateToBookList -> navigateToBookList(action.type)
            is BookDetailsAction.NavigateToDownloadConfirm ->
                navigateTo(BookDetailsFragmentDirections.confirmDownload(action.fileSize))
            is BookDetailsAction.ShowError -> showError(action.error)
            is BookDetailsAction.NavigateToCancelDownload ->
                navigateTo(BookDetailsFragmentDirections.cancelDownload(action.bookTitle))
            is BookDetailsAction.ShowSnackbarAudiobookDownloaded ->
                showSnackbar(getString(R.string.book_details_audiobook_downloaded, action.bookTitle))
            is BookDetailsAction.NavigateToDeleteAudiobook ->
                navigateTo(BookDetailsFragmentDirections.deleteAudiobook(action.bookTitle))
            is BookDetailsAction.ShowSnackbarAudiobookDeleted ->
                showSnackbar(getString(R.string.book_details_audiobook_deleted, action.bookTitle))
            is BookDetailsAction.NavigateToActions -> navigateTo(
                BookDetailsFragmentDirections.bookActions(
                    action.isOpen, action.isFavorite, action.isCompleted, action.canOpen
                )
            )
            is BookDetailsAction.ShowActionCompletedMessage -> showBookActionCompletedSnackbar(action.action)
            is BookDetailsAction.ShowPreviewAlert -> showPreviewAlert(action.isTrialPeriodAvailable)
            is BookDetailsAction.NavigateToBookReview -> navigateToBookReview(action.isbn)
            is BookDetailsAction.NavigateToBookReviews ->
                navigateTo(BookDetailsFragmentDirections.bookReviews(action.isbn))
        }
    }

    private fun navigateToBookDetails(isbn: String) {
        navigateTo(BookDetailsFragmentDirections.bookDetails(isbn))
    }

    private fun navigateToUserDetails(userId: String) {
        navigateTo(BookDetailsFragmentDirections.userDetails(userId))
    }

    private fun navigateToBookList(type: BookListType) {
        navigateTo(BookDetailsFragmentDirections.bookList(type))
    }

    /**
     * The reader, the audio player and the review screen belong to the main graph, so they are
     * reached through the parent nav controller.
     */
    private fun navigateToReader(isbn: String, isPreview: Boolean) {
        findParentNavController().tryNavigate(
            HomeFragmentDirections.actionHomeFragmentToReaderFragment(isbn = isbn, isPreview = isPreview)
        )
    }

    private fun navigateToAudioPlayer(isbn: String, isPreview: Boolean) {
        // Text-to-speech stops before the audiobook starts playing.
        viewModel.trySend(BookDetailsEvent.StopReaderService)
        findParentNavController().tryNavigate(HomeFragmentDirections.audioPlayer(isbn = isbn, isPreview = isPreview))
    }

    private fun navigateToBookReview(isbn: String) {
        findParentNavController().tryNavigate(BookDetailsFragmentDirections.bookReview(isbn))
    }

    private fun showPreviewAlert(isTrialPeriodAvailable: Boolean) {
        // The request code tags this alert, so onDialogResult can tell its result apart; title,
        // message and positive button all switch on trial availability, while the negative button
        // is shared.
        navigateTo(
            BookDetailsFragmentDirections.alert(
                requestCode = PREVIEW_REQUEST_CODE,
                iconRes = R.drawable.logo_raamat,
                iconTint = R.color.brand_blue,
                titleRes = if (isTrialPeriodAvailable) R.string.dashboard_subscription_dialog_title else R.string.dashboard_subscription_dialog_trial_unavailable_title,
                messageRes = if (isTrialPeriodAvailable) R.string.dashboard_subscription_dialog_message else R.string.dashboard_subscription_dialog_trial_unavailable_message,
                positiveButtonRes = if (isTrialPeriodAvailable) R.string.dashboard_subscription_dialog_positive_button else R.string.subscription_dialog_trial_unavailable_positive_button,
                negativeButtonRes = R.string.dashboard_subscription_dialog_negative_button,
            )
        )
    }

    private fun onDialogResult(result: AlertDialogFragment.Result) {
        // Only the positive button of this alert opens the free trial page; any other button does
        // nothing.
        if (result.requestCode == PREVIEW_REQUEST_CODE && result.button == DialogInterface.BUTTON_POSITIVE) {
            navigateToUrl(FREE_TRIAL_URL)
        }
    }

    private fun onBookActionsResult(action: BookActionsDialog.Action) {
        viewModel.trySend(BookDetailsEvent.ActionClick(action))
    }

    /**
     * Download goes on through the view model; choosing Wi-Fi settings sends no event, so that
     * choice downloads nothing.
     */
    private fun onDownloadConfirmResult(result: BookDetailsDownloadConfirmDialog.Result) {
        when (result) {
            BookDetailsDownloadConfirmDialog.Result.Download ->
                viewModel.trySend(BookDetailsEvent.AudiobookDownloadConfirmClick)
            BookDetailsDownloadConfirmDialog.Result.WifiSettings ->
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    /**
     * setupViews runs before the collectors, so the first state finds adapters attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // Collectors run in the view lifecycle scope, so they stop with the view and its binding.
        viewLifecycleOwner.lifecycleScope.run {
            viewModel.state.onEach(::onState).launchIn(this)
            viewModel.action.onEach(::onAction).launchIn(this)

            // Results of the dialogs opened from here are read for this destination only.
            getBookActionsResult(R.id.bookDetails).onEach(::onBookActionsResult).launchIn(this)
            getAlertDialogResult(R.id.bookDetails).onEach(::onDialogResult).launchIn(this)
            getBookDetailsDownloadConfirmDialogResult(R.id.bookDetails)
                .onEach(::onDownloadConfirmResult)
                .launchIn(this)
            // Cancelling a running download removes what was downloaded so far.
            getBookDetailsCancelDownloadDialogResult(R.id.bookDetails)
                .onEach { viewModel.trySend(BookDetailsEvent.DeleteAudiobookClick) }
                .launchIn(this)
            // Deleting a downloaded audiobook sends the same event as cancelling a download, so
            // both dialogs end in one deletion path.
            getBookDetailsDeleteAudiobookDialogResult(R.id.bookDetails)
                .onEach { viewModel.trySend(BookDetailsEvent.DeleteAudiobookClick) }
                .launchIn(this)
        }
    }
}

/*
 * Shows a paged list of book reviews and turns taps and view-model actions into navigation or
 * error display. Adapter callbacks either navigate straight to user details or send events to the
 * view model, which answers with actions and paging data. Views are set up before any flow is
 * collected, and both flows are collected in the view lifecycle scope.
 */
package ee.welvofen.raamat.ui.book.reviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookReviewsFragmentBinding
import ee.welvofen.raamat.ui.home.HomeFragmentDirections
import ee.welvofen.raamat.utils.extensions.findParentNavController
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.navigateUp
import ee.welvofen.raamat.utils.extensions.tryNavigate
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class BookReviewsFragment : Hilt_BookReviewsFragment(R.layout.book_reviews_fragment) {

    internal val viewModel by viewModels<BookReviewsViewModel>()

    private val view by viewLifecycle(BookReviewsFragmentBinding::bind)

    private val adapter by viewLifecycle {
        // Add-review and comment taps go through the view model as events, while user taps
        // navigate directly.
        BookReviewAdapter(
            onAddReviewClick = { viewModel.trySend(BookReviewsEvent.AddReviewClick) },
            onUserClick = { navigateToUserDetails(it.userId) },
            onCommentClick = { viewModel.trySend(BookReviewsEvent.CommentClick(it.userId)) },
        )
    }

    private fun setupViews() = with(view) {
        toolbar.setNavigationOnClickListener { navigateUp() }

        // Qualified so the fragment's adapter is used, not a member of the binding receiver.
        recyclerView.adapter = this@BookReviewsFragment.adapter
    }

    private fun onAction(action: BookReviewsAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)

        when (action) {
            is BookReviewsAction.NavigateToBookReview -> navigateToReview(action.isbn)
            is BookReviewsAction.ShowError -> showError(action.error)
        }
    }

    private fun navigateToReview(isbn: String) {
        // The parent controller is used because the review screen is a home destination, not one
        // of this fragment's own.
        findParentNavController().tryNavigate(HomeFragmentDirections.bookReview(isbn))
    }

    internal fun navigateToUserDetails(userId: String) {
        navigateTo(BookReviewsFragmentDirections.userDetails(userId))
    }

    internal suspend fun onItems(item: PagingData<BookReviewsState.Item>) {
        // submitData suspends while this PagingData is active, and collectLatest cancels it when a
        // newer one arrives.
        adapter.submitData(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs first so the recycler has its adapter before paging data arrives.
        setupViews()

        viewLifecycleOwner.lifecycleScope.apply {
            with(viewModel) {
                // Actions are handled one by one in the order they are emitted.
                action.onEach(::onAction).launchIn(this@apply)
                launch { items.collectLatest(::onItems) }
            }
        }
    }
}

/*
 * Shows one user's reviews as a paged list, with the toolbar titled by that user's name. The view
 * model exposes three flows: state sets the title, action is only logged, and items feeds paging
 * data into the adapter. Book taps navigate directly from here, while comment taps are sent back
 * to the view model as events.
 */
package ee.welvofen.raamat.ui.user.reviews

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.UserReviewsFragmentBinding
import ee.welvofen.raamat.ui.review.UserReviewItem
import ee.welvofen.raamat.ui.user.formatUserName
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.navigateUp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class UserReviewsFragment : Hilt_UserReviewsFragment(R.layout.user_reviews_fragment) {
    private val viewModel by viewModels<UserReviewsViewModel>()
    private val binding by viewLifecycle(UserReviewsFragmentBinding::bind)

    /**
     * Comment clicks go to the view model as an event instead of navigating here, so the view
     * model decides what they lead to.
     */
    private val adapter by viewLifecycle {
        UserReviewAdapter(
            onBookClick = { item -> navigateToBookDetails(item.isbn) },
            onCommentClick = { item -> viewModel.trySend(UserReviewsEvent.CommentClick(item.isbn)) },
        )
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
        binding.recyclerView.adapter = adapter
    }

    private fun onState(state: UserReviewsState) {
        Timber.i("onState: $state")
        // The title is rebuilt on every state emission, so a later state with a changed name
        // updates the toolbar.
        binding.toolbar.title = getString(
            R.string.user_reviews_title, formatUserName(requireContext(), state.userName, state.lastName)
        )
    }

    private fun onAction(action: UserReviewsAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
    }

    private suspend fun onItems(items: PagingData<UserReviewItem>) {
        // submitData suspends while this PagingData is being shown and returns only when it is
        // replaced, so the caller must cancel it for new data to get through.
        adapter.submitData(items)
    }

    private fun navigateToBookDetails(isbn: String) {
        navigateTo(UserReviewsFragmentDirections.bookDetails(isbn))
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Setup runs before any collection starts, so the adapter is already attached to the
        // recycler view when the first page is submitted.
        setupViews()

        // All three collections run in the view lifecycle's scope, so they end when the view is
        // destroyed and start again on the next view.
        viewLifecycleOwner.lifecycleScope.apply {
            with(viewModel) {
                state.onEach(::onState).launchIn(this@apply)
                action.onEach(::onAction).launchIn(this@apply)
                // The items flow uses collectLatest because onItems suspends, and each new
                // PagingData cancels the previous onItems call.
                launch {
                    items.collectLatest(::onItems)
                }
            }
        }
    }
}

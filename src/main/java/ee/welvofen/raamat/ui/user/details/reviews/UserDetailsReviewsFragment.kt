/*
 * Shows a user's reviews in the user details screen as a list of rows, rebuilt from every state
 * the view model emits. Once the views are set up, onViewCreated starts collecting the state and
 * action flows. Taps on the all button and on comments go back to the view model as events. Taps
 * on a book navigate straight to its details. The only action, NavigateToUserReviews, opens the
 * full review list. Both picture ratio strings are read from resources and passed to each row's
 * bind.
 */
package ee.welvofen.raamat.ui.user.details.reviews

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.ReviewListItemBinding
import ee.welvofen.raamat.databinding.UserDetailsReviewsFragmentBinding
import ee.welvofen.raamat.ui.review.bind
import ee.welvofen.raamat.ui.review.init
import ee.welvofen.raamat.ui.user.details.UserDetailsFragmentDirections
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.navigateTo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class UserDetailsReviewsFragment : Hilt_UserDetailsReviewsFragment(R.layout.user_details_reviews_fragment) {

    private val viewModel by viewModels<UserDetailsReviewsViewModel>()

    private val binding by viewLifecycle(UserDetailsReviewsFragmentBinding::bind)

    private val ebookRatio by viewLifecycle {
        binding.root.context.getString(R.string.book_picture_ratio_ebook)
    }

    private val audiobookRatio by viewLifecycle {
        binding.root.context.getString(R.string.book_picture_ratio_audiobook)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed and
        // never touches a binding that no longer exists.
        viewModel.state.onEach(::onState).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.action.onEach(::onAction).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() {
        binding.allButton.setOnClickListener {
            viewModel.trySend(UserDetailsReviewsEvent.AllClick)
        }
    }

    private fun onState(state: UserDetailsReviewsState) {
        Timber.i("onState: $state")

        binding.run {

            // An empty list hides the whole section, but the loop below still clears the old rows.
            container.isVisible = state.reviews.isNotEmpty()

            // Each state rebuilds every row. Without this clear, rows would pile up: two emissions
            // of three reviews would show six.
            reviewsContainer.removeAllViews()
            state.reviews.forEach { review ->
                val itemBinding = ReviewListItemBinding.inflate(layoutInflater, reviewsContainer, false)
                // init returns the header binding that bind needs, so init must run before bind.
                val headerBinding = itemBinding.init(
                    onBookClick = { navigateToBookDetails(review.isbn) },
                    onCommentClick = { viewModel.trySend(UserDetailsReviewsEvent.CommentClick(review.isbn)) },
                )
                itemBinding.bind(
                    header = headerBinding,
                    item = review,
                    ebookRatio = ebookRatio,
                    audiobookRatio = audiobookRatio,
                )
                reviewsContainer.addView(itemBinding.root, MATCH_PARENT, WRAP_CONTENT)
            }
        }
    }

    private fun onAction(action: UserDetailsReviewsAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)

        // This when covers the one action type that is handled.
        when (action) {
            is UserDetailsReviewsAction.NavigateToUserReviews -> {
                navigateToUserReviews(action.userId)
            }
        }
    }

    private fun navigateToBookDetails(isbn: String) {
        navigateTo(UserDetailsFragmentDirections.bookDetails(isbn))
    }

    private fun navigateToUserReviews(userId: String) {
        navigateTo(UserDetailsFragmentDirections.userReviews(userId))
    }
}

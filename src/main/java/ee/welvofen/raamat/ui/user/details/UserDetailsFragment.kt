/*
 * Shows a user's profile: picture, formatted name and three book lists (open, completed,
 * favorite). setupViews wires the back button, the three adapters and the "all" buttons, which
 * send their clicks to UserDetailsViewModel as events. The view model answers through two flows.
 * Each state emission redraws the screen, and each action either shows an error or opens a full
 * book list. Tapping a book in any list opens its details by ISBN, and both flows are collected in
 * the view lifecycle's scope.
 */
package ee.welvofen.raamat.ui.user.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.UserDetailsFragmentBinding
import ee.welvofen.raamat.ui.book.BookAdapter
import ee.welvofen.raamat.ui.book.list.BookListType
import ee.welvofen.raamat.ui.user.formatUserName
import ee.welvofen.raamat.ui.user.loadUserProfilePicture
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.navigateUp
import ee.welvofen.raamat.utils.extensions.fragment.attachArgumentsFactory
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.setStatusBarTransparent
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class UserDetailsFragment : Hilt_UserDetailsFragment(R.layout.user_details_fragment) {
    private val viewModel: UserDetailsViewModel by viewModels()

    private val binding: UserDetailsFragmentBinding by viewLifecycle(UserDetailsFragmentBinding::bind)

    /**
     * Open books use the DETAILED row type, while the completed and favorite lists use SIMPLE. All
     * three send taps to the same book-details navigation.
     */
    private val openBooksAdapter: BookAdapter by viewLifecycle {
        BookAdapter(type = BookAdapter.Type.DETAILED) { item ->
            navigateToBookDetails(item.isbn)
        }
    }

    private val completedBooksAdapter: BookAdapter by viewLifecycle {
        BookAdapter(type = BookAdapter.Type.SIMPLE) { item ->
            navigateToBookDetails(item.isbn)
        }
    }

    private val favoriteBooksAdapter: BookAdapter by viewLifecycle {
        BookAdapter(type = BookAdapter.Type.SIMPLE) { item ->
            navigateToBookDetails(item.isbn)
        }
    }

    /**
     * This runs before collection starts in onViewCreated, so the adapters are attached to their
     * RecyclerViews before the first state reaches submitList.
     */
    private fun setupViews() = with(binding) {
        setStatusBarTransparent()
        backButton.setOnClickListener {
            navigateUp()
        }

        openBooksRecyclerView.adapter = openBooksAdapter
        completedBooksRecyclerView.adapter = completedBooksAdapter
        favoriteBooksRecyclerView.adapter = favoriteBooksAdapter

        // These buttons don't navigate directly. The view model receives the event and may answer
        // with a NavigateToBookList action, which onAction handles.
        completedBooksAllButton.setOnClickListener {
            viewModel.trySend(UserDetailsEvent.CompletedAllClick)
        }

        favoriteBooksAllButton.setOnClickListener {
            viewModel.trySend(UserDetailsEvent.FavoriteAllClick)
        }

        openBooksAllButton.setOnClickListener {
            viewModel.trySend(UserDetailsEvent.OpenAllClick)
        }
    }

    /**
     * Each emission rewrites the picture, the name and all three sections, so every state must
     * carry the full screen, not only the changed part.
     */
    private fun onState(state: UserDetailsState) = with(binding) {
        Timber.i("onState: $state")

        loadUserProfilePicture(userProfilePictureImage, state.userProfilePictureUrl)

        userNameLabel.text = formatUserName(requireContext(), state.userName, state.lastName)

        // Visibility comes from the state's own flag, not from the list contents, so a group can
        // be hidden while its adapter still holds items.
        openBooksGroup.isVisible = state.isOpenBooksVisible
        openBooksAdapter.submitList(state.openBooks)

        completedBooksGroup.isVisible = state.isCompletedBooksVisible
        completedBooksAdapter.submitList(state.completedBooks)

        favoriteBooksGroup.isVisible = state.isFavoriteBooksVisible
        favoriteBooksAdapter.submitList(state.favoriteBooks)
    }

    private fun onAction(action: UserDetailsAction) {
        Timber.i("onAction: $action")
        // Each action is logged before it is handled.
        logOnActionEvent(action)

        when (action) {
            is UserDetailsAction.ShowError -> showError(action.error)
            is UserDetailsAction.NavigateToBookList -> navigateToBookList(action.type)
        }
    }

    private fun navigateToBookDetails(isbn: String) {
        navigateTo(UserDetailsFragmentDirections.bookDetails(isbn))
    }

    private fun navigateToBookList(type: BookListType) {
        navigateTo(UserDetailsFragmentDirections.bookList(type))
    }

    /**
     * attachArgumentsFactory runs right after super.onAttach, before onViewCreated first reads the
     * viewModels delegate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachArgumentsFactory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // Both collectors share the view lifecycle's scope, so they stop when the view is
        // destroyed and start again on the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.apply {
            viewModel.state.onEach { onState(it) }.launchIn(this)
            viewModel.action.onEach { onAction(it) }.launchIn(this)
        }
    }
}

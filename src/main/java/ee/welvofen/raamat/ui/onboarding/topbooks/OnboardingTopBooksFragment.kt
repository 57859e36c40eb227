/*
 * Shows two onboarding lists, one of books and one of magazines, fed by a Hilt-injected view
 * model. Once the view exists, it attaches one adapter to each list and then collects the view
 * model's state and action flows. Each state replaces the contents of both lists. Each ShowError
 * action is passed to the parent fragment to display.
 */
package ee.welvofen.raamat.ui.onboarding.topbooks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.OnboardingTopBooksFragmentBinding
import ee.welvofen.raamat.ui.book.BookAdapter
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class OnboardingTopBooksFragment : Hilt_OnboardingTopBooksFragment(R.layout.onboarding_top_books_fragment) {

    private val viewModel by viewModels<OnboardingTopBooksViewModel>()

    private val binding by viewLifecycle(OnboardingTopBooksFragmentBinding::bind)

    /**
     * Both adapters use the ONBOARDING type and ignore item clicks, since their onClick lambdas
     * are empty.
     */
    private val booksAdapter by viewLifecycle {
        BookAdapter(type = BookAdapter.Type.ONBOARDING, onClick = {})
    }

    private val magazinesAdapter by viewLifecycle {
        BookAdapter(type = BookAdapter.Type.ONBOARDING, onClick = {})
    }

    private fun setupViews() = binding.run {
        booksRecyclerView.adapter = booksAdapter
        magazinesRecyclerView.adapter = magazinesAdapter
    }

    private fun onState(state: OnboardingTopBooksState) {
        Timber.i("onState: $state")

        booksAdapter.submitList(state.books)
        magazinesAdapter.submitList(state.magazines)
    }

    private fun onAction(action: OnboardingTopBooksAction) {
        Timber.i("onAction: $action")

        // Errors are shown through parentFragment, so nothing is displayed when this fragment has
        // no parent.
        when (action) {
            is OnboardingTopBooksAction.ShowError -> parentFragment?.showError(action.error)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters are attached before the flows start, so the first state has adapters to fill.
        setupViews()

        // The view lifecycle scope ends collection when the view is destroyed, which keeps old
        // views from being updated.
        viewModel.state
            .onEach(::onState)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.action
            .onEach(::onAction)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

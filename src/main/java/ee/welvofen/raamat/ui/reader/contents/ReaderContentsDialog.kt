/*
 * A dialog that lists a publication's contents items and returns the reading position the user
 * picks. A row click goes to the view model as an ItemClick event. The view model's state flow
 * feeds the item list to the adapter, and its action flow shows errors or delivers the result. A
 * chosen Locator is stored under a fixed key and then the dialog closes. Callers read it back
 * through getReaderContentsResult for a given destination.
 */
package ee.welvofen.raamat.ui.reader.contents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.ReaderContentsDialogBinding
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.readium.r2.shared.publication.Locator
import timber.log.Timber

@AndroidEntryPoint(RoundedCornersBottomSheetDialogFragment::class)
class ReaderContentsDialog : Hilt_ReaderContentsDialog(R.layout.reader_contents_dialog) {

    private val binding by viewLifecycle { ReaderContentsDialogBinding.bind(it) }
    private val viewModel: ReaderContentsViewModel by viewModels()
    private val adapter by viewLifecycle {
        ReaderContentsAdapter { item ->
            viewModel.trySend(ReaderContentsEvent.ItemClick(item))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // setupViews runs first so the adapter is attached before the first state arrives. Both
        // flows are collected in the view lifecycle scope, so collection ends when the view is
        // destroyed.
        viewModel.state.onEach(::onState).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.action.onEach(::onAction).launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupViews() = with(binding) {
        recyclerView.adapter = adapter
    }

    private fun onState(state: ReaderContentsState) {
        Timber.i("onState: $state")
        // ListAdapter diffs the new list against the current one, so only rows that changed are
        // rebound.
        adapter.submitList(state.items)
    }

    private fun onAction(action: ReaderContentsAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        when (action) {
            is ReaderContentsAction.ShowError -> showError(action.error)
            is ReaderContentsAction.SetDestinationResult -> setDestinationResult(action.result)
        }
    }

    private fun setDestinationResult(result: Locator) {
        // This key string must stay equal to RESULT below, which getReaderContentsResult reads. If
        // they differ, callers never receive the result.
        setDestinationResult("ReaderContentsDialog.result", result)
        dismiss()
    }
}

private const val RESULT = "ReaderContentsDialog.result"
fun Fragment.getReaderContentsResult(destinationId: Int): Flow<Locator> = getDestinationResult<Locator>(RESULT, destinationId)

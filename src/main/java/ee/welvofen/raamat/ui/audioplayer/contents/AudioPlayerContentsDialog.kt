/*
 * Shows a bottom sheet listing the chapters of an audiobook and returns the one the user picks to
 * the screen that opened it. Row clicks go to the view model as events. Its state flow drives the
 * list, and its action flow tells the dialog when to publish a result. The dialog stores the
 * chosen BookContent under RESULT and then dismisses itself. The caller reads it back through
 * getAudioPlayerContentsResult.
 */
package ee.welvofen.raamat.ui.audioplayer.contents

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment

import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.ReaderContentsDialogBinding
import ee.welvofen.raamat.model.BookContent
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import ee.welvofen.raamat.utils.extensions.setDestinationResult

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * Single key shared by the writer in setDestinationResult and the reader below; both must use this
 * same string or results are never matched.
 */
private const val RESULT = "AudioPlayerContentsFragment.result"

/**
 * destinationId must be the navigation destination whose result store the dialog writes into, so
 * that the RESULT entry written there is the one observed.
 */
fun Fragment.getAudioPlayerContentsResult(destinationId: Int): Flow<BookContent> {
    return getDestinationResult(RESULT, destinationId)
}

@AndroidEntryPoint(RoundedCornersBottomSheetDialogFragment::class)
class AudioPlayerContentsDialog : Hilt_AudioPlayerContentsDialog(R.layout.reader_contents_dialog) {

    private val binding by viewLifecycle(ReaderContentsDialogBinding::bind)

    internal val viewModel: AudioPlayerContentsViewModel by viewModels()
    /**
     * Rows do not decide anything themselves: a tap is forwarded as an ItemClick event, and the
     * view model answers with an action.
     */
    private val adapter by viewLifecycle {
        AudioPlayerContentsAdapter {
            viewModel.trySend(AudioPlayerContentsEvent.ItemClick(it))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Both collectors use the view lifecycle scope, so they stop with the view and start again
        // with a new one. They start after setupViews so the adapter is attached before the first
        // state arrives.
        with(viewLifecycleOwner.lifecycleScope) {
            viewModel.state.onEach(::onState).launchIn(this)
            viewModel.action.onEach(::onAction).launchIn(this)
        }
    }

    private fun setupViews() {
        binding.recyclerView.adapter = adapter
    }

    private fun onState(state: AudioPlayerContentsState) {
        Timber.i("onState: $state")
        adapter.submitList(state.chapters)
    }

    private fun onAction(action: AudioPlayerContentsAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        // Only one action type is handled; any new AudioPlayerContentsAction subtype needs its own
        // branch here.
        when (action) {
            is AudioPlayerContentsAction.SetDestinationResult -> setDestinationResult(action.bookContent)
        }
    }

    private fun setDestinationResult(result: BookContent) {
        // The result is stored before dismiss() so it is already in place for the destination
        // observing RESULT when the sheet closes.
        setDestinationResult(RESULT, result)
        dismiss()
    }

}

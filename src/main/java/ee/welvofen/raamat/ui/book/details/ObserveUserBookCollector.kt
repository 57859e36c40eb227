package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.model.UserBook

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveUserBookCollector(
    private val viewModel: BookDetailsViewModel
) : FlowCollector<UserBook> {
    override suspend fun emit(value: UserBook) {
        viewModel.userBook = value
        // The state is refreshed first, so the new download state shows before the completion
        // check.
        viewModel.updateState()
        // Once a pending download finishes, open the reader or announce the finished audiobook
        if (viewModel.downloadInProgress && value.openBookDownloadState == DownloadState.Done) {
            // Clearing the flag first makes this branch run once per download, even if Done
            // repeats.
            viewModel.downloadInProgress = false
            viewModel.updateState()
            if (viewModel.book?.book?.type == Book.Type.AUDIOBOOK) {
                // send suspends until collected; an empty title is sent when no book is loaded.
                viewModel._action.send(BookDetailsAction.ShowSnackbarAudiobookDownloaded(viewModel.book?.book?.title ?: ""))
            } else {
                viewModel.navigateToReader(viewModel.args.isbn, false)
            }
        }
    }
}

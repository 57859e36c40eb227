/*
 * Bottom sheet that offers two bookmark actions. Each button publishes a Result under the shared
 * RESULT key through setDestinationResult, then closes the sheet. The caller reads the choice with
 * getReaderBookmarksResult instead of querying the dialog.
 */
package ee.welvofen.raamat.ui.reader.bookmarks

import android.os.Bundle
import android.view.View

import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.ReaderBookmarksDialogBinding
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment

class ReaderBookmarksDialog : RoundedCornersBottomSheetDialogFragment(R.layout.reader_bookmarks_dialog) {
    private val binding by viewLifecycle(ReaderBookmarksDialogBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners are wired after super.onViewCreated, once the inflated view exists for
        // binding to use.
        setupViews()
    }

    private fun setupViews() {
        binding.btnAddBookmark.setOnClickListener {
            // The result is set before dismiss so that the choice is published even though the
            // sheet closes straight after.
            setDestinationResult(RESULT, Result.AddBookmark)
            dismiss()
        }

        binding.btnGoToBookmark.setOnClickListener {
            setDestinationResult(RESULT, Result.GoToBookmark)
            dismiss()
        }
    }
}

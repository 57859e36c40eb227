/*
 * Shows a bottom-sheet confirmation about a book's download, with a message built from the
 * bookTitle navigation argument. One button records true under RESULT and then closes. The other
 * button closes without recording anything. A calling fragment watches for the outcome through
 * getBookDetailsCancelDownloadDialogResult, passing the destination id used for this exchange.
 */
package ee.welvofen.raamat.ui.book.details

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookDetailsCancelDownloadDialogBinding
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment
import kotlinx.coroutines.flow.Flow

/**
 * The dialog writes this key and the reader extension below reads it. Being a private top-level
 * constant, it is visible only in this file, so the delete dialog's RESULT with the same name does
 * not clash.
 */
private const val RESULT = "BookDetailsCancelDownloadDialog.result"

class BookDetailsCancelDownloadDialog :
    RoundedCornersBottomSheetDialogFragment(R.layout.book_details_cancel_download_dialog) {

    private val binding by viewLifecycle(BookDetailsCancelDownloadDialogBinding::bind)

    /**
     * navArgs reads the fragment's arguments lazily through the generated Args class's fromBundle,
     * so a missing bookTitle fails on first access here.
     */
    private val args by navArgs<BookDetailsCancelDownloadDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The title fills the format placeholder of the string resource. For example, a title
        // "Kevade" appears where that resource's argument sits.
        binding.messageText.text = getString(R.string.book_details_cancel_download_message, args.bookTitle)
        // Dismisses without writing a result, so a collector of the result Flow receives nothing
        // for this choice.
        binding.positiveButton.setOnClickListener {
            dismiss()
        }
        binding.negativeButton.setOnClickListener {
            // The result is written before dismiss(), while the dialog is still attached.
            setDestinationResult(RESULT, true)
            dismiss()
        }
    }

}

/**
 * Exposes whatever getDestinationResult yields for RESULT and destinationId as a Flow of Boolean.
 * This dialog only ever writes true.
 */
fun Fragment.getBookDetailsCancelDownloadDialogResult(@IdRes destinationId: Int): Flow<Boolean> {
    return this.getDestinationResult(RESULT, destinationId)
}

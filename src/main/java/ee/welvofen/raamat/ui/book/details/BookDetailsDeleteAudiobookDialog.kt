/*
 * Asks the user to confirm deleting a book's audiobook in a bottom sheet, with the bookTitle
 * argument inserted into the message. The positive button stores true under this file's RESULT key
 * and then dismisses. The negative button only dismisses. A caller collects the answer with
 * getBookDetailsDeleteAudiobookDialogResult for a given destination id.
 */
package ee.welvofen.raamat.ui.book.details

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookDetailsDeleteAudiobookDialogBinding
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment
import kotlinx.coroutines.flow.Flow

/**
 * This key is file-private, which is why it can share its constant name with the cancel dialog's
 * key in the same package. The string value keeps the two results separate.
 */
private const val RESULT = "BookDetailsDeleteAudiobookDialog.result"

class BookDetailsDeleteAudiobookDialog :
    RoundedCornersBottomSheetDialogFragment(R.layout.book_details_delete_audiobook_dialog) {

    private val binding by viewLifecycle(BookDetailsDeleteAudiobookDialogBinding::bind)

    /**
     * The arguments resolve on first use through BookDetailsDeleteAudiobookDialogArgs.fromBundle,
     * which throws if bookTitle is absent.
     */
    private val args by navArgs<BookDetailsDeleteAudiobookDialogArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // The title is formatted into the delete message resource as its argument.
        binding.messageText.text = getString(R.string.book_details_delete_audiobook_message, args.bookTitle)
        binding.positiveButton.setOnClickListener {
            // This is the only place that writes the result. It always writes true, and it does so
            // ahead of dismissal.
            setDestinationResult(RESULT, true)
            dismiss()
        }
        binding.negativeButton.setOnClickListener {
            // Closing here leaves no stored result, so observers see no emission rather than
            // false.
            dismiss()
        }
    }

}

/**
 * Takes the destination id so getDestinationResult knows which destination's results to read for
 * RESULT.
 */
fun Fragment.getBookDetailsDeleteAudiobookDialogResult(@IdRes destinationId: Int): Flow<Boolean> {
    return this.getDestinationResult(RESULT, destinationId)
}

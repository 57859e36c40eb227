/*
 * Shows a bottom sheet that asks the user to confirm downloading a file of a given size, and sends
 * the choice back to the screen that opened it. The size comes in through navArgs as a ready-made
 * string and is put into the message text. Download and WifiSettings each publish a Result under
 * the shared result key and then dismiss the sheet. Cancel dismisses without publishing anything,
 * so a listener gets no value for it.
 */
package ee.welvofen.raamat.ui.book.details

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.navigation.fragment.navArgs
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookDetailsDownloadConfirmDialogBinding
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment
import kotlinx.parcelize.Parcelize

class BookDetailsDownloadConfirmDialog : RoundedCornersBottomSheetDialogFragment(
    R.layout.book_details_download_confirm_dialog
) {

    private val view by viewLifecycle(BookDetailsDownloadConfirmDialogBinding::bind)

    private val args by navArgs<BookDetailsDownloadConfirmDialogArgs>()

    private fun setupViews() = view.run {
        downloadButton.setOnClickListener {
            // This key string must equal RESULT in BookDetailsDownloadConfirmDialogKt, or the
            // listener never receives the result.
            setDestinationResult("BookDetailsDownloadConfirmDialog.result", BookDetailsDownloadConfirmDialog.Result.Download)
            dismiss()
        }
        wifiButton.setOnClickListener {
            setDestinationResult("BookDetailsDownloadConfirmDialog.result", BookDetailsDownloadConfirmDialog.Result.WifiSettings)
            dismiss()
        }
        cancelButton.setOnClickListener { dismiss() }
        // fileSize is inserted into the format string unchanged, so any units or formatting must
        // already be in the value the caller passed.
        messageText.text = getString(R.string.book_details_download_confirm_message, args.fileSize)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * The Result type is Parcelable so it can be stored as a destination result.
     */
    sealed interface Result : Parcelable {

        @Parcelize
        data object Download : Result

        @Parcelize
        data object WifiSettings : Result
    }

}

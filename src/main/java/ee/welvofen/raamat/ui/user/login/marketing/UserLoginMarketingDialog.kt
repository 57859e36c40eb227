/*
 * Shows a bottom-sheet dialog where the user accepts, declines or postpones marketing, and hands
 * the choice back as a destination result. The buttons are wired in onViewCreated, once the view
 * binding exists. Each button stores its Result under "UserLoginMarketingDialog.result" and then
 * dismisses the dialog, while cancelling stores AskLater without a dismiss call.
 */
package ee.welvofen.raamat.ui.user.login.marketing

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.UserLoginMarketingDialogBinding
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint(RoundedCornersBottomSheetDialogFragment::class)
class UserLoginMarketingDialog : Hilt_UserLoginMarketingDialog(R.layout.user_login_marketing_dialog) {

    /**
     * Parcelable so that the choice can be passed through the destination result, and sealed so
     * that readers can handle all three cases exhaustively.
     */
    sealed class Result : Parcelable {
        @Parcelize
        data object Accept : Result()

        @Parcelize
        data object Decline : Result()

        @Parcelize
        data object AskLater : Result()
    }

    private val binding by viewLifecycle(UserLoginMarketingDialogBinding::bind)

    private fun setupViews() = binding.run {
        acceptButton.setOnClickListener {
            setDestinationResult(key = "UserLoginMarketingDialog.result", result = Result.Accept)
            dismiss()
        }

        askLaterButton.setOnClickListener {
            setDestinationResult(key = "UserLoginMarketingDialog.result", result = Result.AskLater)
            dismiss()
        }

        declineButton.setOnClickListener {
            setDestinationResult(key = "UserLoginMarketingDialog.result", result = Result.Decline)
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * Back press or tapping outside cancels the dialog without a button press, so AskLater is
     * posted and a reader still receives a choice.
     */
    override fun onCancel(dialog: DialogInterface) {
        setDestinationResult(key = "UserLoginMarketingDialog.result", result = Result.AskLater)
    }

}

/*
 * Shows a Material dialog whose icon, tint, title, message and two buttons come from navigation
 * arguments, where a zero resource id hides that part. onCreateDialog inflates the binding and
 * runs each setter in a chain, and each setter returns the binding through apply. A button click
 * stores a Result of the caller's request code and the button constant under a shared key, then
 * dismisses the dialog. getAlertDialogResult lets the calling fragment collect that Result as a
 * Flow for a destination id.
 */
package ee.welvofen.raamat.ui.alert

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ee.welvofen.raamat.databinding.AlertDialogBinding
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import kotlinx.parcelize.Parcelize
import androidx.fragment.app.Fragment
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import kotlinx.coroutines.flow.Flow

class AlertDialogFragment : DialogFragment() {
    /**
     * The binding is set in onCreateDialog and cleared in onDestroyView, so it is null outside
     * that span.
     */
    private var view: AlertDialogBinding? = null
    private val args by navArgs<AlertDialogFragmentArgs>()

    /**
     * The dialog has no builder buttons; clicks reach onButtonClick only through the binding's own
     * buttons.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        view = AlertDialogBinding.inflate(layoutInflater)
            .setIcon()
            .setIconTint()
            .setTitle()
            .setMessage()
            .setPositiveButton()
            .setNegativeButton()
        return MaterialAlertDialogBuilder(requireContext())
            .setView(view?.root)
            .create()
    }

    private fun AlertDialogBinding.setIcon(): AlertDialogBinding = apply {
        // A zero id means no icon, and the view is hidden so it takes no space.
        if (args.iconRes != 0) {
            iconView.setImageResource(args.iconRes)
        } else {
            iconView.visibility = View.GONE
        }
    }

    private fun AlertDialogBinding.setIconTint(): AlertDialogBinding = apply {
        // The tint is resolved as a colour resource and applied even when the icon is hidden; zero
        // keeps the default tint.
        if (args.iconTint != 0) iconView.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), args.iconTint))
    }

    private fun AlertDialogBinding.setMessage(): AlertDialogBinding = apply {
        // A resource id wins over the plain string: with messageRes nonzero and message "x", the
        // resource text is shown.
        when {
            args.messageRes != 0 -> messageView.setText(args.messageRes)
            args.message != null -> messageView.text = args.message
            else -> messageView.visibility = View.GONE
        }
    }

    private fun AlertDialogBinding.setTitle(): AlertDialogBinding = apply {
        if (args.titleRes != 0) {
            titleView.setText(args.titleRes)
        } else {
            titleView.visibility = View.GONE
        }
    }

    private fun AlertDialogBinding.setPositiveButton(): AlertDialogBinding = apply {
        if (args.positiveButtonRes != 0) {
            positiveButton.setText(args.positiveButtonRes)
            positiveButton.setOnClickListener { onButtonClick(DialogInterface.BUTTON_POSITIVE) }
        } else {
            positiveButton.visibility = View.GONE
        }
    }

    private fun AlertDialogBinding.setNegativeButton(): AlertDialogBinding = apply {
        if (args.negativeButtonRes != 0) {
            negativeButton.setText(args.negativeButtonRes)
            negativeButton.setOnClickListener { onButtonClick(DialogInterface.BUTTON_NEGATIVE) }
        } else {
            negativeButton.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view = null
    }

    private fun onButtonClick(which: Int) {
        // The key must match RESULT so that getAlertDialogResult reads this Result back.
        setDestinationResult("AlertDialogFragment.result", Result(args.requestCode, which))
        dismiss()
    }

    @Parcelize
    data class Result(val requestCode: Int, val button: Int) : Parcelable
}

private const val RESULT = "AlertDialogFragment.result"

/**
 * Emits the dialog result stored for the given destination under RESULT.
 */
fun Fragment.getAlertDialogResult(destinationId: Int): Flow<AlertDialogFragment.Result> {
    // The shared key and the destination id are passed on, and the stored value is cast to Result.
    return getDestinationResult(
        RESULT,
        destinationId
    )
}

/*
 * Shows a bottom-sheet dialog with a message and one row per device from its navigation arguments.
 * It reports back either the device whose remove button was tapped or a cancellation. Each outcome
 * goes to setDestinationResult under one shared key, and the button handlers then dismiss the
 * dialog. A cancel by back press or outside tap goes through onCancel instead.
 */
package ee.welvofen.raamat.ui.user.login.devices

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.DeviceListItemBinding
import ee.welvofen.raamat.databinding.UserLoginDevicesDialogBinding
import ee.welvofen.raamat.model.Device
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint(RoundedCornersBottomSheetDialogFragment::class)
class UserLoginDevicesDialog : Hilt_UserLoginDevicesDialog(R.layout.user_login_devices_dialog) {

    /**
     * Cancelled carries nothing and DeviceSelected carries the tapped row's device; being
     * Parcelable lets either be passed as a destination result.
     */
    sealed class Result : Parcelable {
        @Parcelize
        data object Cancelled : Result()

        @Parcelize
        data class DeviceSelected(val device: Device) : Result()
    }

    private val args by navArgs<UserLoginDevicesDialogArgs>()
    private val view by viewLifecycle(UserLoginDevicesDialogBinding::bind)

    private fun setupViews() {
        view.messageText.setText(args.message)

        for (device in args.devices) {
            view.deviceContainer.apply {
                // Each row is inflated without attaching to the container and then added with
                // explicit params, so it fills the container's width. An empty devices array
                // leaves the container with no rows.
                val child = DeviceListItemBinding.inflate(layoutInflater, view.deviceContainer, false).apply {
                    nameText.setText(device.name)
                    removeButton.setOnClickListener {
                        // The listener captures this iteration's device, so every row reports its
                        // own entry; the key must match the one the receiving screen reads.
                        setDestinationResult("UserLoginDevicesDialog.result", Result.DeviceSelected(device))
                        dismiss()
                    }
                }

                addView(child.root, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
            }
        }

        view.cancelButton.setOnClickListener {
            setDestinationResult("UserLoginDevicesDialog.result", Result.Cancelled)
            dismiss()
        }
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)

        setupViews()
    }

    override fun onCancel(dialog: DialogInterface) {
        // Covers cancels that bypass the cancel button and sends the same Cancelled value under
        // the same key.
        setDestinationResult("UserLoginDevicesDialog.result", Result.Cancelled)
    }
}

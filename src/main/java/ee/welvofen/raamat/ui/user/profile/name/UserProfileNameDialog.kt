/*
 * Runs a bottom-sheet dialog for editing a first and last name, with a view model deciding what
 * happens. Each edit and each save request is sent to the view model as an event. The view model
 * replies with states, which enable or disable the save button, and with actions, which either
 * fill both fields or publish a Result and close the dialog. A calling fragment reads that Result
 * through getUserProfileNameResult, which uses the same key string as setResult.
 */
package ee.welvofen.raamat.ui.user.profile.name

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.UserProfileNameDialogBinding
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.setDestinationResult
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import androidx.fragment.app.Fragment
import ee.welvofen.raamat.utils.extensions.getDestinationResult
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint(RoundedCornersBottomSheetDialogFragment::class)
class UserProfileNameDialog : Hilt_UserProfileNameDialog(R.layout.user_profile_name_dialog) {

    private val viewModel: UserProfileNameViewModel by viewModels()

    private val binding: UserProfileNameDialogBinding by viewLifecycle(UserProfileNameDialogBinding::bind)

    /**
     * Both names travel together as one Parcelize-generated Parcelable, so a single value goes
     * through the destination-result mechanism.
     */
    @Parcelize
    data class Result(
        val firstName: String,
        val lastName: String,
    ) : Parcelable

    private fun setupViews() {
        binding.firstNameField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires after every change, including programmatic setText from fillFields, so the
                // view model also sees text it pushed itself.
                viewModel.trySend(UserProfileNameEvent.FirstNameChanged(s.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.lastNameField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.trySend(UserProfileNameEvent.LastNameChanged(s.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Lets the keyboard's Done key on the last field act like the save button; returning true
        // consumes the event, and false leaves other actions to default handling.
        binding.lastNameField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.trySend(UserProfileNameEvent.SaveButtonClicked)
                return@setOnEditorActionListener true
            }

            false
        }

        binding.saveButton.setOnClickListener {
            viewModel.trySend(UserProfileNameEvent.SaveButtonClicked)
        }
    }

    private fun onState(state: UserProfileNameState) {
        Timber.i("onState: $state")
        // The save button is the only view driven by state; the field text is set only through the
        // FillFields action.
        binding.saveButton.isEnabled = state.isSaveButtonEnabled
    }

    private fun onAction(action: UserProfileNameAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)

        when (action) {
            is UserProfileNameAction.FillFields -> {
                fillFields(
                    firstName = action.firstName,
                    lastName = action.lastName,
                )
            }

            is UserProfileNameAction.SetResult -> {
                setResult(
                    firstName = action.firstName,
                    lastName = action.lastName,
                )
            }
        }
    }

    /**
     * Each setText triggers the matching TextWatcher, so filling sends one FirstNameChanged and
     * one LastNameChanged event back to the view model.
     */
    private fun fillFields(firstName: String, lastName: String) {
        binding.firstNameField.setText(firstName)
        binding.lastNameField.setText(lastName)
    }

    private fun setResult(firstName: String, lastName: String) {
        // This key literal must stay identical to RESULT below, or getUserProfileNameResult will
        // never receive this value.
        setDestinationResult(
            key = "UserProfileNameDialog.result",
            result = Result(
                firstName = firstName,
                lastName = lastName,
            ),
        )

        // Closes the dialog only after the result is handed over, so the result is set before the
        // dialog goes away.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before collection starts, so text from an early FillFields action
        // still passes through the watchers.
        setupViews()

        // Collecting in the view lifecycle scope stops when the view is destroyed, so onState and
        // onAction never touch the binding without a view.
        viewModel.state.onEach {
            onState(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.action.onEach {
            onAction(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

private const val RESULT = "UserProfileNameDialog.result"

/**
 * Gives the calling fragment a Flow of Result values delivered for the given destination under
 * RESULT.
 */
fun Fragment.getUserProfileNameResult(destinationId: Int): Flow<UserProfileNameDialog.Result> =
    getDestinationResult<UserProfileNameDialog.Result>(RESULT, destinationId)

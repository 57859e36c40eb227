/*
 * Shows a screen of four preference switches and keeps them in step with
 * UserProfilePreferencesViewModel. Each switch toggle goes to the view model as a
 * UserProfilePreferencesEvent. The view model's state flow sets the switches' checked values, and
 * its action flow delivers one-off errors. In onViewCreated, listeners are attached first, and
 * then both flows are collected in the view lifecycle's scope.
 */
package ee.welvofen.raamat.ui.user.profile.preferences

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.UserProfilePreferencesFragmentBinding
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.navigateUp
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class UserProfilePreferencesFragment :
    Hilt_UserProfilePreferencesFragment(R.layout.user_profile_preferences_fragment) {

    /**
     * The binding is tied to the view lifecycle, so it is read only from code that runs while the
     * view exists: the listeners and the flow collectors started in onViewCreated.
     */
    private val view: UserProfilePreferencesFragmentBinding by viewLifecycle(UserProfilePreferencesFragmentBinding::bind)

    private val viewModel: UserProfilePreferencesViewModel by viewModels()

    private fun setupViews() {
        with(view) {
            toolbar.setNavigationOnClickListener { navigateUp() }
            isPublicSwitch.setOnCheckedChangeListener { isChecked ->
                viewModel.trySend(UserProfilePreferencesEvent.IsPublicChecked(isChecked))
            }
            allowMarketingSwitch.setOnCheckedChangeListener { isChecked ->
                viewModel.trySend(UserProfilePreferencesEvent.AllowMarketingChecked(isChecked))
            }
            newBooksSwitch.setOnCheckedChangeListener { isChecked ->
                viewModel.trySend(UserProfilePreferencesEvent.NewBooksNotificationsChecked(isChecked))
            }
            interestingBooksSwitch.setOnCheckedChangeListener { isChecked ->
                viewModel.trySend(UserProfilePreferencesEvent.InterestingBooksNotificationsChecked(isChecked))
            }
        }
    }

    /**
     * Each emitted state overwrites all four switches, so the screen mirrors the view model rather
     * than keeping its own toggled values.
     */
    private fun onState(state: UserProfilePreferencesState) {
        Timber.i("onState: $state")
        with(view) {
            allowMarketingSwitch.isChecked = state.isMarketingAllowed
            isPublicSwitch.isChecked = state.isPublic
            newBooksSwitch.isChecked = state.isNewBooksAllowed
            interestingBooksSwitch.isChecked = state.isInterestingBooksAllowed
        }
    }

    private fun onAction(action: UserProfilePreferencesAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)

        // ShowError is the only action case handled here.
        when (action) {
            is UserProfilePreferencesAction.ShowError -> {
                showError(action.error)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()

        // Collecting in the view lifecycle's scope stops both collectors when the view is
        // destroyed, so states and actions are not applied after the view is gone.
        with(viewLifecycleOwner.lifecycleScope) {
            viewModel.state.onEach(::onState).launchIn(this)
            viewModel.action.onEach(::onAction).launchIn(this)
        }
    }
}

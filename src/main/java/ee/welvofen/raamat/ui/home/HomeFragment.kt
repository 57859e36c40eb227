/*
 * Hosts a child navigation graph under a bottom navigation bar, plus a mini player, and drives
 * them from a view model's state and action streams. onViewCreated wires the view listeners first,
 * then collects state, actions, shared tab requests and the marketing dialog result, all in the
 * view lifecycle scope. State sets what is visible and creates the nav host on first use. Actions
 * navigate or show errors. Keyboard visibility and the dialog's answer go back to the view model
 * through trySend.
 */
package ee.welvofen.raamat.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commitNow
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.HomeFragmentBinding
import ee.welvofen.raamat.ui.SharedHomeViewModel
import ee.welvofen.raamat.ui.dashboard.eventbus.DashBoardNavEvent
import ee.welvofen.raamat.ui.user.login.marketing.UserLoginMarketingDialog
import ee.welvofen.raamat.ui.user.login.marketing.getUserLoginMarketingDialogResult
import ee.welvofen.raamat.utils.eventbus.Bus
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.utils.extensions.navigateTo
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(R.layout.home_fragment) {

    private val viewModel: HomeViewModel by viewModels()
    private val sharedHomeViewModel: SharedHomeViewModel by activityViewModels()

    private val view: HomeFragmentBinding by viewLifecycle(HomeFragmentBinding::bind)

    private fun setupViews() {
        with(view) {
            // Reports keyboard visibility and keeps navigation bar insets from reaching the nav host.
            ViewCompat.setOnApplyWindowInsetsListener(homeNavHost) { _, insets ->
                val isKeyboardOpen = insets.isVisible(WindowInsetsCompat.Type.ime())
                val action = HomeEvent.ImeVisibilityChanged(isKeyboardOpen)
                viewModel.trySend(action)
                // Returns a copy with navigation bar insets set to none, so children of the nav
                // host get zero navigation bar insets while every other inset type passes through
                // unchanged.
                WindowInsetsCompat.Builder(insets)
                    .setInsets(WindowInsetsCompat.Type.navigationBars(), Insets.NONE)
                    .build()
            }

            // A tap on the mini player opens the audio player with no end message.
            miniPlayerRv.viewClickListener = { isbn -> navigateToAudioPlayer(isbn, false) }
            // When playback ends, the audio player opens with shouldShowEndMessage set to true.
            miniPlayerRv.onPlayerEnd = { isbn -> navigateToAudioPlayer(isbn, true) }
        }
    }

    private fun onState(state: HomeState) {
        Timber.i("onState: $state")
        with(view) {
            bottomNavigation.isVisible = state.isNavigationVisible
            progress.isVisible = state.isLoading
            // This block runs again on every state where isHomeVisible is true. After the first
            // call, ensureNavHostFragment returns the same fragment, so the bar is rebound to one
            // controller.
            if (state.isHomeVisible) {
                val navHost = ensureNavHostFragment()
                bottomNavigation.setupWithNavController(navHost.navController)
                // Setting this listener replaces the one that setupWithNavController installed, so
                // the listener must call onNavDestinationSelected itself. Returning true marks the
                // item as selected.
                bottomNavigation.setOnItemSelectedListener { item ->
                    if ("${item.title}" == getString(R.string.home_dashboard_title))
                        Bus.post(DashBoardNavEvent())
                    NavigationUI.onNavDestinationSelected(item, ensureNavHostFragment().navController)
                    true
                }
            }
        }
    }

    private fun onSharedUiAction(action: SharedHomeViewModel.Tabs) {
        when (action) {
            // Setting selectedItemId runs the item-selected listener above, so this tab switch
            // takes the same navigation path as a user tap.
            SharedHomeViewModel.Tabs.Library -> view.bottomNavigation.selectedItemId = R.id.libraryFragment
        }
    }

    // Returns the existing nav host or creates and attaches a new one.
    private fun ensureNavHostFragment(): NavHostFragment {
        val fm = childFragmentManager
        val existing = fm.findFragmentById(R.id.homeNavHost)
        // Whatever occupies homeNavHost is assumed to be a NavHostFragment, and the cast throws if
        // it is not.
        if (existing != null) return existing as NavHostFragment
        val navHost = NavHostFragment.create(R.navigation.home)
        // commitNow attaches the fragment at once, so the caller can use navController right away.
        // State loss is allowed only when the manager has already saved state, where a normal
        // commit would throw.
        fm.commitNow(allowStateLoss = fm.isStateSaved) {
            replace(R.id.homeNavHost, navHost)
            // Being the primary navigation fragment lets the nav host take back presses ahead of
            // this fragment.
            setPrimaryNavigationFragment(navHost)
        }
        return navHost
    }

    private fun onAction(action: HomeAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        when (action) {
            HomeAction.NavigateToOnboarding -> navigateToOnboarding()
            HomeAction.NavigateToUserLoginMarketing -> navigateToUserLoginMarketing()
            HomeAction.NavigateToUserLoginProfile -> navigateToUserLoginProfile()
            is HomeAction.ShowError -> showError(action.error)
        }
    }

    private fun navigateToOnboarding() =
        navigateTo(HomeFragmentDirections.onboarding())

    private fun navigateToUserLoginMarketing() =
        navigateTo(HomeFragmentDirections.userLoginMarketing())

    private fun navigateToUserLoginProfile() =
        navigateTo(HomeFragmentDirections.userLoginProfile())

    private fun navigateToAudioPlayer(isbn: String, shouldShowEndMessage: Boolean) =
        navigateTo(HomeFragmentDirections.audioPlayer(isbn, shouldShowEndMessage = shouldShowEndMessage))

    private fun onUserLoginMarketingResult(result: UserLoginMarketingDialog.Result) {
        // Accept maps to true, Decline to false, and AskLater to null, which leaves the answer
        // open.
        val approved = when (result) {
            UserLoginMarketingDialog.Result.Accept -> true
            UserLoginMarketingDialog.Result.AskLater -> null
            UserLoginMarketingDialog.Result.Decline -> false
        }
        val action = HomeEvent.MarketingResultReceived(approved)
        viewModel.trySend(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        viewModel.state
            .onEach(::onState)
            .launchIn(lifecycleScope)
        // Actions reach onAction only while the view is at least RESUMED. State, by contrast, is
        // collected for the whole life of the view scope.
        viewModel.action
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .onEach(::onAction)
            .launchIn(lifecycleScope)
        // Collected in the view's scope, so it ends with the view it updates.
        sharedHomeViewModel.action
            .onEach(::onSharedUiAction)
            .launchIn(lifecycleScope)
        // The dialog result is read for this fragment's destination id, so only results aimed at
        // homeFragment arrive here.
        getUserLoginMarketingDialogResult(destinationId = R.id.homeFragment)
            .onEach(::onUserLoginMarketingResult)
            .launchIn(lifecycleScope)
    }
}

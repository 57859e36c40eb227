/*
 * Runs the home dashboard screen: it feeds user input into DashboardViewModel as DashboardEvent
 * values, draws each DashboardState it emits, and turns each DashboardAction into navigation,
 * dialogs, messages or a permission request. Dialog results come back through flows keyed on the
 * dashboard destination and are forwarded to the view model or answered here. An event-bus
 * subscriber resets the navigation stack when a DashBoardNavEvent arrives while another
 * destination is showing. The binding, adapter and collectors are set up only once the view
 * exists.
 */
package ee.welvofen.raamat.ui.dashboard

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.DashboardFragmentBinding
import ee.welvofen.raamat.ui.SharedHomeViewModel
import ee.welvofen.raamat.ui.alert.AlertDialogFragment
import ee.welvofen.raamat.ui.alert.getAlertDialogResult
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog
import ee.welvofen.raamat.ui.book.actions.getBookActionsResult
import ee.welvofen.raamat.ui.book.actions.showBookActionCompletedSnackbar
import ee.welvofen.raamat.ui.book.list.BookListType
import ee.welvofen.raamat.ui.dashboard.adapter.DashboardAdapter
import ee.welvofen.raamat.ui.dashboard.eventbus.DashBoardNavEvent
import ee.welvofen.raamat.ui.home.HomeFragmentDirections
import ee.welvofen.raamat.ui.user.profile.voucher.getUserProfileVoucherResult
import ee.welvofen.raamat.utils.eventbus.Bus
import ee.welvofen.raamat.utils.extensions.findParentNavController
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.tryNavigate
import ee.welvofen.raamat.utils.extensions.fragment.getPermissionLauncher
import ee.welvofen.raamat.utils.extensions.fragment.logOnActionEvent
import ee.welvofen.raamat.utils.extensions.fragment.navigateToUrl
import ee.welvofen.raamat.utils.extensions.fragment.showError
import ee.welvofen.raamat.utils.extensions.fragment.showSnackbar
import ee.welvofen.raamat.utils.extensions.fragment.showToast
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

/**
 * The annotation argument names the real superclass while the class extends the Hilt base, so Hilt
 * injects dependencies when the fragment attaches, and the layout id goes to the Fragment
 * constructor that inflates it.
 */
@AndroidEntryPoint(Fragment::class)
class DashboardFragment : Hilt_DashboardFragment(R.layout.dashboard_fragment) {

    /**
     * Scoped to this fragment; it takes events through trySend and exposes the state and action
     * flows collected in onViewCreated.
     */
    private val viewModel: DashboardViewModel by viewModels()

    /**
     * Scoped to the activity, so a library tab set here is visible to other fragments of the same
     * activity.
     */
    private val sharedHomeViewModel: SharedHomeViewModel by activityViewModels()

    private val binding by viewLifecycle(DashboardFragmentBinding::bind)

    /**
     * The fifteen callbacks are matched to DashboardAdapter's constructor parameters by position,
     * so two callbacks of the same type can be swapped without a compile error; some send events
     * to the view model and the rest navigate directly.
     */
    private val adapter by viewLifecycle {
        DashboardAdapter(
            { viewModel.trySend(DashboardEvent.UserBookTypeChange(it)) },
            { navigateToBookDetails(it.isbn) },
            { viewModel.trySend(DashboardEvent.OpenBookActionClick(it.type, it.isbn, it.isActive)) },
            { viewModel.trySend(DashboardEvent.BookActionsClick(it.isbn)) },
            { navigateToLibrary() },
            { navigateToBookList(BookListType.Favorite) },
            { navigateToBookList(BookListType.Completed) },
            { navigateToBookList(BookListType.Category(it.id)) },
            { navigateToBookDetails(it.isbn) },
            { viewModel.trySend(DashboardEvent.BannerClick(it.id)) },
            { navigateToLibrary() },
            { navigateToBookList(BookListType.Classification(it.id)) },
            { viewModel.trySend(DashboardEvent.MagazineClick(it.isbn)) },
            { showUserProfileVoucherDialog() },
            { navigateToUrl("https://www.provider.example/et/raamat#kkk") }
        )
    }

    /**
     * Registered as a property initializer because an activity-result launcher must exist before
     * the fragment is started. The view model is told the outcome on both grant and denial, and
     * only a denial shows the toast.
     */
    private val notificationPermissionLauncher = getPermissionLauncher(Build.VERSION_CODES.TIRAMISU, Manifest.permission.POST_NOTIFICATIONS) { granted, alwaysDenied ->
        if (!granted) {
            showToast(R.string.permission_notification_required)
        }
        viewModel.trySend(DashboardEvent.ActivityPermissionResultReceived(granted, alwaysDenied))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the event bus deliver DashBoardNavEvent to onEvent; the matching unsubscribe is in
        // onDestroy.
        Bus.subscribe(this)
        // The view model observes the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
        setupViews()

        // These collectors run in the view lifecycle scope and stop when the view is destroyed, so
        // none of them touches the binding after that. Each result flow is keyed on the dashboard
        // destination id, which is how results from dialogs opened here are routed back.
        viewLifecycleOwner.lifecycleScope.apply {
            viewModel.state.onEach { onState(it) }.launchIn(this)
            viewModel.action.onEach { onAction(it) }.launchIn(this)
            getAlertDialogResult(R.id.dashboardFragment).onEach { onDialogResult(it) }.launchIn(this)
            getBookActionsResult(R.id.dashboardFragment).onEach { onBookActionsResult(it) }.launchIn(this)
            getUserProfileVoucherResult(R.id.dashboardFragment).onEach { onUserProfileVoucherResult() }.launchIn(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unsubscribe(this)
    }

    private fun setupViews() {
        binding.subscriptionStartButton.setOnClickListener { viewModel.trySend(DashboardEvent.SubscriptionStartClick) }
        binding.recyclerView.adapter = adapter
    }

    private fun onState(state: DashboardState) {
        Timber.i("onState: $state")
        // The flag is a nullable Boolean, so both null and false hide the subscription views.
        binding.subscriptionInfoContainer.isVisible = state.isSubscriptionVisible == true
        binding.subscriptionStartButton.isVisible = state.isSubscriptionVisible == true

        // The label changes only on an explicit false; true and null leave the button text as it
        // currently is.
        if(state.isTrialPeriodAvailable == false){
            binding.subscriptionStartButton.setText(getString(R.string.subscription_not_eligible_for_free_trial_button))
        }

        adapter.submitList(state.items)
    }

    /**
     * Every action is logged first and then dispatched to exactly one handler.
     */
    private fun onAction(action: DashboardAction) {
        Timber.i("onAction: $action")
        logOnActionEvent(action)
        when(action) {
            is DashboardAction.NavigateToBookDetails -> navigateToBookDetails(action.isbn)
            is DashboardAction.NavigateToBookList -> navigateToBookList(action.type)
            is DashboardAction.NavigateToUrl -> navigateToUrl(action.url)
            is DashboardAction.NavigateToBookActions -> navigateToBookToActions(action.isOpen, action.isFavorite, action.isCompleted, action.canOpen, action.userBookType)
            is DashboardAction.ShowBookActionCompletedMessage -> showBookActionCompletedSnackbar(action.action)
            is DashboardAction.ShowInsufficientPermissionSnackBar -> showSnackbar(R.string.dashboard_insufficient_permission)
            is DashboardAction.ShowError -> showError(action.error)
            is DashboardAction.NavigateToMagazine -> navigateToMagazine(action.id)
            is DashboardAction.NavigateToSubscription -> showSubscriptionDialog(action.isTrialPeriodAvailable)
            is DashboardAction.NavigateToAudioPlayer -> navigateToAudioPlayer(action.isbn)
            is DashboardAction.NavigateToReader -> navigateToReader(action.isbn, action.isPreview)
            is DashboardAction.CheckNotificationPermissions -> checkNotificationPermissions()
            // Sent only by the view model's own onOpenBookActionClick, which no event reaches.
            is DashboardAction.ShowOverridingMediaMessage -> Unit
        }
    }

    /**
     * The tab choice goes through the activity-scoped model, and only then does navigation to the
     * library happen.
     */
    private fun navigateToLibrary() {
        sharedHomeViewModel.setLibraryTab()
        navigateTo(DashboardFragmentDirections.library())
    }

    private fun navigateToBookList(type: BookListType) {
        navigateTo(DashboardFragmentDirections.bookList(type))
    }

    private fun navigateToBookDetails(isbn: String) {
        navigateTo(DashboardFragmentDirections.bookDetails(isbn))
    }

    /**
     * The title, message and positive label depend on trial availability, while the negative label
     * is the same in both cases. An iconRes of 0 is not a valid resource id.
     */
    private fun showSubscriptionDialog(isTrialPeriodAvailable : Boolean) {
        // Request code 1 is matched in onDialogResult
        navigateTo(DashboardFragmentDirections.alert(
            1,
            iconRes = 0,
            titleRes = if (isTrialPeriodAvailable) R.string.dashboard_subscription_dialog_title else R.string.dashboard_subscription_dialog_trial_unavailable_title,
            messageRes = if (isTrialPeriodAvailable) R.string.dashboard_subscription_dialog_message else R.string.dashboard_subscription_dialog_trial_unavailable_message,
            positiveButtonRes = if (isTrialPeriodAvailable) R.string.dashboard_subscription_dialog_positive_button else R.string.subscription_dialog_trial_unavailable_positive_button,
            negativeButtonRes = R.string.dashboard_subscription_dialog_negative_button
        ))
    }

    private fun navigateToBookToActions(
        isOpen: Boolean,
        isFavorite: Boolean,
        isCompleted: Boolean,
        canOpen: Boolean,
        userBookType: UserBookType) {
        navigateTo(
            DashboardFragmentDirections.bookActions(
                isOpen, isFavorite, isCompleted, canOpen, userBookType
            )
        )
    }

    private fun navigateToMagazine(id: String) {
        navigateTo(DashboardFragmentDirections.magazine(id))
    }

    /**
     * The reader and the audio player are reached through the parent controller with
     * HomeFragmentDirections, because those routes belong to the graph that hosts the home
     * fragment.
     */
    private fun navigateToReader(isbn: String, isPreview: Boolean) {
        findParentNavController().tryNavigate(HomeFragmentDirections.actionHomeFragmentToReaderFragment(isbn = isbn, isPreview = isPreview))
    }

    private fun navigateToAudioPlayer(isbn: String) {
        findParentNavController().tryNavigate(HomeFragmentDirections.audioPlayer(isbn = isbn))
    }

    private fun showUserProfileVoucherDialog() {
        navigateTo(DashboardFragmentDirections.userProfileVoucher())
    }

    /**
     * Only the positive button of the subscription dialog has an effect, and it opens the external
     * subscription page. Negative or dismissed results, and every result with request code 2, are
     * ignored.
     */
    private fun onDialogResult(result: AlertDialogFragment.Result) {
        if(result.requestCode == 1 && result.button == DialogInterface.BUTTON_POSITIVE) {
            navigateToUrl("https://www.provider.example/et/eraklient/apid-ja-lisateenused/apid/raamat/raamat-app")
        }
    }

    private fun onBookActionsResult(action: BookActionsDialog.Action) {
        viewModel.trySend(DashboardEvent.BookActionClick(action))
    }

    /**
     * The emitted value is ignored; any result from the voucher dialog triggers the success alert.
     * That alert sets no negative button.
     */
    private fun onUserProfileVoucherResult() {
        navigateTo(
            DashboardFragmentDirections.alert(
                requestCode = 2,
                iconRes = R.drawable.ic_checkmark,
                titleRes = R.string.user_profile_voucher_success_title,
                messageRes = R.string.user_profile_voucher_success_message,
                positiveButtonRes = R.string.user_profile_voucher_success_ok_button
            )
        )
    }

    private fun checkNotificationPermissions() {
        // Below API 33 there is no runtime notification permission, so the check passes at once.
        // On an API 32 device, for example, NotificationPermissionsGrantedCheckPassed is sent
        // without any prompt, and the same event is sent on API 33+ when the permission is already
        // granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            viewModel.trySend(DashboardEvent.NotificationPermissionsGrantedCheckPassed)
        }
    }

    /**
     * Called by the event bus, not by this class, which is why the unused warning is suppressed.
     */
    @Subscribe
    @Suppress("unused")
    fun onEvent(event: DashBoardNavEvent) {
        when {
            // When the dashboard is already the current destination, the event is ignored.
            // Otherwise the controller navigates to the graph's start destination with event.data
            // as its arguments, and popUpTo on the start destination with inclusive set pops
            // everything. A stack of [start, bookList, bookDetails], for example, becomes a single
            // new start entry.
            findNavController().currentDestination?.id != R.id.dashboardFragment -> {
                val startDestinationId = findNavController().graph.startDestinationId
                val navOption = NavOptions.Builder()
                    .setPopUpTo(startDestinationId, true)
                    .build()
                findNavController().navigate(
                    startDestinationId,
                    event.data,
                    navOption
                )
            }
            else -> {}
        }
    }
}

/**
 * Has the same value as the request code of the subscription alert matched in onDialogResult.
 */
private const val SUBSCRIPTION = 1

/**
 * Has the same value as the request code of the voucher success alert.
 */
private const val USER_PROFILE_VOUCHER = 2

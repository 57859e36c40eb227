package ee.welvofen.raamat.utils.extensions.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import androidx.lifecycle.withResumed
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ee.welvofen.raamat.R
import ee.welvofen.raamat.usecase.analytics.AnalyticsEvent
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.utils.extensions.hasNetworkConnection
import ee.welvofen.raamat.utils.extensions.isNetworkError
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Attempts to show snackbar with an action with [message] under the nearest view whose' id matches
 * android.R.id.content. Any exceptions when [actionName] (view or string) cannot be resolved will
 * be rethrown.
 */
fun Fragment.showSnackbarWithAction(
    message: String,
    @StringRes actionName: Int,
    onClick: (View) -> Unit,
) {
    // requireView throws when called before the view exists or after it is destroyed.
    val snackbar = Snackbar.make(
        requireView(),
        message,
        Snackbar.LENGTH_LONG,
    ).setAnchorView(findSnackbarAnchorView(this))
        .setAction(actionName, onClick)
    snackbar.show()
}

/**
 * Attempts to show snackbar with [message] under the nearest view whose' id matches
 * android.R.id.content. Any exceptions thrown when invoking [Snackbar.make] will be rethrown.
 */
fun Fragment.showSnackbar(
    message: CharSequence,
) {
    Snackbar.make(
        requireView(),
        message,
        Snackbar.LENGTH_LONG,
    ).setAnchorView(findSnackbarAnchorView(this))
        .show()
}

/**
 * Finds suitable [Snackbar] anchor view by traversing View hierarchy of fragment and its parents.
 *
 * @param fragment Fragment from which to find suitable [Snackbar] anchor view.
 * @return Suitable [Snackbar] anchor view or null, when none were found.
 */
private fun findSnackbarAnchorView(fragment: Fragment): View? {
    // Check, if fragment view has bottom navigation bar.
    val bottomNavigationView = fragment.view?.findViewById<View>(R.id.bottomNavigation)
    // The fragment's own view is searched first, then each parent outward, so the nearest
    // bottomNavigation wins. Returning null leaves the snackbar at its default position.
    if (bottomNavigationView != null) {
        // Anchor view is found.
        return bottomNavigationView
    }
    // Recursively traverse parent fragments.
    return fragment.parentFragment?.let { parentFragment ->
        findSnackbarAnchorView(parentFragment)
    }
}

/**
 * Attempts to show snackbar with [messageRes] under the nearest view whose' id matches
 * android.R.id.content.
 *
 * Method will first try to resolve messageRes to string via [getString].
 * Any exceptions thrown when invoking [getString] will be rethrown.
 */
fun Fragment.showSnackbar(
    @StringRes messageRes: Int,
) {
    // getString throws if the fragment is not attached to a context.
    showSnackbar(getString(messageRes))
}

/**
 * Shows snackbar with "no internet connection" error in case device is lacking internet
 * connection or network exception was raised. Otherwise shows Snackbar with exceptions message.
 */
fun Fragment.showError(
    error: Exception,
    connectivityManager: ConnectivityManager? = context?.getSystemService(
        Context.CONNECTIVITY_SERVICE
    ) as? ConnectivityManager,
) {
    // && binds tighter than ||, so this reads (manager present and offline) or network error. With
    // a null manager, only the exception decides.
    if (connectivityManager != null && !connectivityManager.hasNetworkConnection() ||
        error.isNetworkError()
    ) {
        showError(getString(R.string.no_internet_connection))
        return
    }

    // A null exception message falls back to the general error text.
    showError(error.message ?: getString(R.string.general_error))
}

/**
 * Shows snackbar with [message] string.
 */
fun Fragment.showError(message: String) {
    Timber.Forest.w("!!! showError: $message")
    showSnackbar(message)
}

/**
 * Attempts to set status bar transparent and if fragment, with transparent status bar, is no
 * longer on screen, previous state is restored.
 * @see [tryWhenResumed] for more details.
 */
fun Fragment.setStatusBarTransparent() {
    tryWhenResumed(
        onDestroyParamFactory = { requireActivity().window.statusBarColor },
        whenCreated = {
            val statusBarTransparencyAlpha = 128
            val color = ColorUtils.setAlphaComponent(
                MaterialColors.getColor(requireView(), R.attr.colorSurface),
                statusBarTransparencyAlpha,
            )
            activity?.window?.statusBarColor = color
        },
        onDestroy = { activity?.window?.statusBarColor = it },
    )
}

/**
 * Attempts to set window brightness to arbitrary selected [value] and once fragment is no longer on
 * screen, window brightness is reset to default value.
 * @see [tryWhenCreated] for more details.
 */
fun Fragment.setWindowBrightnessUntilCancelled(value: Float?) {
    // Brightness is reset to the system setting, not to any value the window had before.
    tryWhenCreated(
        whenCreated = { setWindowBrightness(value) },
        onDestroy = { setWindowBrightness(null) },
    )
}

/**
 * Changes window's brightness to selected [value]. [value] is expected to be in
 * range [0f, 1f]. If value is null, default brightness setting is used. Setting
 * [WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE] returns brightness control to default
 * brightness setting.
 */
fun Fragment.setWindowBrightness(value: Float?) {
    val window = requireActivity().window
    val layout: WindowManager.LayoutParams = window.attributes
    layout.screenBrightness = value ?: WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    // Assigning attributes back is what applies the change to the window. Mutating the returned
    // params alone has no effect.
    window.attributes = layout
}

/**
 * Sets [WindowManager.LayoutParams.FLAG_SECURE] in fragment's window to prevent screenshots and
 * disallow screen content being shown in recent apps list, while fragment is on the screen.
 * Flag is cleared once fragment is no longer on screen.
 * @see [tryWhenCreated] for more details.
 */
fun Fragment.setFlagSecure() {
    tryWhenCreated(
        whenCreated = {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE,
            )
        },
        onDestroy = {
            // Clear the secure flag from window.
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        },
    )
}

/**
 * Attempts to run [whenCreated] when fragment onCreate has been called and once fragment
 * onDestroy has been called, method will then run [onDestroy] to reset any state changes done in
 * [whenCreated]. If fragment is destroyed before initial invocation of [whenCreated] has been
 * completed, operation is cancelled.
 */
private fun Fragment.tryWhenCreated(
    whenCreated: () -> Unit,
    onDestroy: () -> Unit,
): Job =
    this.lifecycleScope.launch {
        // The finally block runs whenever the lifecycle scope is cancelled, even if whenCreated
        // never ran. So onDestroy must be harmless on an unchanged window.
        try {
            lifecycle.withCreated(whenCreated)
            // Suspends until the lifecycle scope is cancelled.
            awaitCancellation()
        } finally {
            onDestroy.invoke()
        }
    }

/**
 * Attempts to run [whenCreated] when fragment onResume has been called and if initial invocation
 * of [whenCreated] was successful and once fragment onDestroy has been called, method will then
 * run [onDestroy] to reset any state changes done in [whenCreated]. If fragment is destroyed before
 * initial invocation of [whenCreated] has been completed, operation is cancelled.
 *
 * In case [onDestroy] needs parameter which is only available, when [whenCreated] has been run
 * successfully, parameter can be defined by running [onDestroyParamFactory].
 */
private fun <T> Fragment.tryWhenResumed(
    onDestroyParamFactory: () -> T,
    whenCreated: () -> Unit,
    onDestroy: (T) -> Unit,
): Job =
    this.lifecycleScope.launch {
        // The colour to restore is captured inside the resumed block, so if the scope is cancelled
        // before the fragment ever resumes, param stays null and the restore step is skipped. A
        // factory that returns null also skips it.
        var param: T? = null
        try {
            lifecycle.withResumed {
                // This must run before whenCreated, so it captures the value from before the
                // change. For the status bar, that is the previous colour rather than the
                // transparent one.
                param = onDestroyParamFactory()
                whenCreated()
            }
            // Suspends until the lifecycle scope is cancelled.
            awaitCancellation()
        } finally {
            param?.let {
                onDestroy(it)
            }
        }
    }

fun Fragment.navigateToUrl(url: String) {
    try {
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            startActivity(this)
        }
    } catch (ex: Exception) {
        // The error goes through the network check, so while offline a failed launch shows the
        // no-internet message instead of the exception text.
        showError(ex)
    }
}

fun Fragment.getPermissionLauncher(
    minSdkInt: Int,
    permission: String,
    onRequestPermissionResult: (Boolean, Boolean) -> Unit,
): ActivityResultLauncher<String> {
    // The launcher must be registered before the fragment is created, for example as a property
    // initialiser. Registering later throws.
    return registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        onRequestPermissionResult(
            /* isPermissionGranted = */
            isGranted,
            /* shouldShowRequestPermissionRationale = */
            Build.VERSION.SDK_INT >= minSdkInt && shouldShowRequestPermissionRationale(permission),
        )
    }
}

fun Fragment.checkPermission(
    minSdkInt: Int,
    permission: String,
    onPermissionDenied: () -> Unit,
    onPermissionGranted: () -> Unit,
) {
    // Below minSdkInt, the permission is treated as granted without any check.
    if (Build.VERSION.SDK_INT >= minSdkInt) {
        val result: Int =
            ContextCompat.checkSelfPermission(requireContext(), permission)
        if (result == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted()
        } else {
            onPermissionDenied()
        }
    } else {
        onPermissionGranted()
    }
}

fun Fragment.showToast(@StringRes textRes: Int) {
    Toast.makeText(requireContext(), textRes, Toast.LENGTH_SHORT).show()
}

fun Fragment.logOnActionEvent(action: Any) {
    LogFirebaseEventUseCase(Firebase.analytics).invoke(
        getOnAction(action)
    )
}

/**
 * The event records only the classes of the action and the fragment, not the action's values.
 */
private fun Fragment.getOnAction(action: Any) =
    AnalyticsEvent.OnAction(
        action.javaClass,
        this.javaClass,
    )

/**
 * Attaches arguments factory to fragment by getting child fragment manager associated with current
 * fragment and assigning an arguments factory to it. Arguments factory handles argument passing
 * between fragments that cannot be passed otherwise.
 */
fun Fragment.attachArgumentsFactory() {
    // Every child fragment built by this manager receives this fragment's arguments. The factory
    // must be in place before children are recreated on restore.
    childFragmentManager.fragmentFactory = ArgumentsFragmentFactory(
        arguments = arguments,
    )
}

fun <T> Fragment.viewLifecycle(
    factory: (View) -> T,
): ReadOnlyProperty<Fragment, T> = viewLifecycle(factory, null, true)

fun <T> Fragment.viewLifecycle(
    onCreate: (View) -> T,
    onDestroy: ((T) -> Unit?)? = null,
    isLazy: Boolean = true,
): ReadOnlyProperty<Fragment, T> = ViewLifecycle(
    fragment = this,
    onCreate = onCreate,
    onDestroy = onDestroy,
    isLazy = isLazy,
)

package ee.welvofen.raamat.utils.extensions

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Navigates with [directions], ignoring an action the current destination does not know (e.g. a
 * second tap while the first navigation is already done).
 */
fun NavController.tryNavigate(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: IllegalArgumentException) {
        Timber.w(e, "tryNavigate: $directions")
    }
}

fun Fragment.navigateTo(directions: NavDirections) {
    findNavController().tryNavigate(directions)
}

fun Fragment.navigateUp(): Boolean = findNavController().navigateUp()

fun Fragment.popBackStack(): Boolean = findNavController().popBackStack()

/**
 * The controller of the graph that hosts this fragment's nav host (e.g. the main graph for a
 * fragment of the home graph inside HomeFragment).
 */
fun Fragment.findParentNavController(): NavController =
    requireParentFragment().requireParentFragment().findNavController()

/**
 * Hands [result] back under [key] to the destination below this one on the back stack.
 */
fun Fragment.setDestinationResult(key: String, result: Any?) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * Emits each result set under [key] for the back stack entry of [destinationId] once; a result
 * is cleared when it has been delivered.
 */
fun <T> Fragment.getDestinationResult(key: String, @IdRes destinationId: Int): Flow<T> =
    findNavController().getDestinationResult(key, destinationId)

fun <T> NavController.getDestinationResult(key: String, @IdRes destinationId: Int): Flow<T> {
    val savedStateHandle = getBackStackEntry(destinationId).savedStateHandle
    return savedStateHandle.getStateFlow<T?>(key, null)
        .filterNotNull()
        .onEach { savedStateHandle[key] = null }
}

/*
 * Reports whether the currently active network uses a cellular transport, reading its capabilities
 * through the injected ConnectivityManager.
 */
package ee.welvofen.raamat.usecase.connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.Reusable
import javax.inject.Inject

@Reusable
class IsMobileConnectionUseCase @Inject constructor(
    private val connectivityManager: ConnectivityManager
) {

    operator fun invoke(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // When the capabilities come back null, for example with no active network, the result is
        // false instead of an exception.
        return networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ?: false
    }
}

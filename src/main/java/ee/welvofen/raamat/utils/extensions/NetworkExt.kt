/*
 * Reports whether the active network offers internet access that the system has validated.
 */
package ee.welvofen.raamat.utils.extensions

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

fun ConnectivityManager.hasNetworkConnection(): Boolean {
    val networkCapabilities = getNetworkCapabilities(activeNetwork)
    // Null capabilities make the safe call yield false.
    return networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true &&
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
}

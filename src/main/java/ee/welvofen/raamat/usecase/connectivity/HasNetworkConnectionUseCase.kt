/*
 * Offers one injectable check for whether the device has a network connection, handing the
 * decision to the hasNetworkConnection extension on ConnectivityManager.
 */
package ee.welvofen.raamat.usecase.connectivity

import android.net.ConnectivityManager
import dagger.Reusable
import ee.welvofen.raamat.utils.extensions.hasNetworkConnection
import javax.inject.Inject

@Reusable
class HasNetworkConnectionUseCase @Inject constructor(
    private val connectivityManager: ConnectivityManager
) {

    operator fun invoke(): Boolean =
        connectivityManager.hasNetworkConnection()
}

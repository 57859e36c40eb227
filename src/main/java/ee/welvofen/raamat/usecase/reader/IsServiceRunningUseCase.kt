/*
 * Reports whether a service of the given class is currently started, by matching its class name
 * against the system's list of running services.
 */
package ee.welvofen.raamat.usecase.reader

import android.app.ActivityManager
import android.app.Service
import android.content.Context
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@Reusable
class IsServiceRunningUseCase @Inject constructor(
    @ApplicationContext val context: Context,
) {

    operator fun invoke(serviceClass: Class<out Service>): Boolean {
        // A missing ActivityManager, no matching entry, or a matching entry that is not started
        // all give false.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return activityManager
            ?.getRunningServices(Integer.MAX_VALUE)
            ?.firstOrNull { it.service.className == serviceClass.name }
            ?.started ?: false
    }
}

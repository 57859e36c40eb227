package ee.welvofen.raamat.usecase.reader

import android.content.Context
import android.content.Intent
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import ee.welvofen.raamat.service.AudiobookPlaybackService
import ee.welvofen.raamat.service.UniversalMediaService
import javax.inject.Inject

@Reusable
class StopMediaServiceUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val isServiceRunningUseCase: IsServiceRunningUseCase,
) {
    operator fun invoke(serviceSet: Set<Service>, isbn: String? = null) {
        serviceSet.forEach { service ->
            val serviceClass = when (service) {
                Service.Audiobook -> AudiobookPlaybackService::class.java
                Service.Tts -> UniversalMediaService::class.java
            }

            // Only running services get the stop intent, because startService on a stopped service
            // would first start it.
            if (isServiceRunningUseCase(serviceClass)) {
                Intent(context, serviceClass).apply {
                    action = ACTION_STOP
                    // The ISBN extra is added only when one is given; otherwise a bare stop action
                    // is sent.
                    isbn?.let { putExtra(EXTRA_ISBN, it) }
                }.let {
                    context.startService(it)
                }
            }
        }
    }

    enum class Service {
        Audiobook,
        Tts,
    }

    companion object {
        const val ACTION_STOP = "action_stop"
        const val EXTRA_ISBN = "extra_isbn"
    }
}

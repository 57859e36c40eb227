package ee.welvofen.raamat.usecase.user

import android.content.SharedPreferences
import androidx.media3.exoplayer.offline.DownloadManager
import dagger.Reusable
import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.DevicePreferences
import ee.welvofen.raamat.service.FileService
import ee.welvofen.raamat.utils.extensions.removeDownloadingBookData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber

@Reusable
class LogoutUseCase @Inject constructor(
    private val devicePreferences: DevicePreferences,
    private val applicationDb: ApplicationDb,
    private val fileService: FileService,
    private val downloadManager: DownloadManager,
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * Ends the session on the sign-in server when both [withLogoutRequest] and
     * [shouldLogoutFromElisa] are set (a failed request does not stop the logout), then removes
     * the profile picture name, every table (profile and user data), downloaded books and the
     * downloading-book marks. The token goes last: its removal is the logged-out state that
     * screens observe. [showMessage]: this build has no logout message; screens react to that
     * state.
     */
    suspend operator fun invoke(
        withLogoutRequest: Boolean = true,
        shouldLogoutFromElisa: Boolean = true,
        showMessage: Boolean = true,
    ) {
        withContext(Dispatchers.IO) {
            val authState = devicePreferences.getAuthState()
            if (withLogoutRequest && shouldLogoutFromElisa && authState != null) endSession(authState)
            devicePreferences.setProfilePictureFilename(null)
            applicationDb.clearAllTables()
            fileService.deleteEbookFiles(emptyList())
            downloadManager.removeAllDownloads()
            sharedPreferences.removeDownloadingBookData()
            devicePreferences.setAuthState(null)
        }
    }

    /**
     * Posts the refresh token to the issuer's end-session endpoint, which ends that session.
     */
    private fun endSession(authState: AuthState) = runCatching {
        val endpoint = authState.authorizationServiceConfiguration?.endSessionEndpoint ?: return@runCatching
        val body = FormBody.Builder()
            .add("client_id", authState.lastAuthorizationResponse?.request?.clientId.orEmpty())
            .add("refresh_token", authState.refreshToken.orEmpty())
            .build()
        OkHttpClient().newCall(Request.Builder().url(endpoint.toString()).post(body).build()).execute().close()
    }.onFailure { Timber.w(it, "End session failed") }
}

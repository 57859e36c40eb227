/*
 * Saves the ISBN tied to a push notification in SharedPreferences under PUSH_NOTIFICAION_ISBN, or
 * calls removeDownloadingBookData if the ISBN is null or empty.
 */
package ee.welvofen.raamat.usecase.book

import android.content.SharedPreferences
import dagger.Reusable
import ee.welvofen.raamat.utils.extensions.removeDownloadingBookData
import javax.inject.Inject

@Reusable
class SetPushNotificationIsbnUseCase @Inject constructor(
    private val sharedPreferences: SharedPreferences?
) {
    /**
     * If no SharedPreferences was injected, both branches do nothing.
     */
    operator fun invoke(isbn: String?) {
        if (isbn.isNullOrEmpty()) {
            sharedPreferences?.removeDownloadingBookData()
        } else {
            sharedPreferences
                ?.edit()
                ?.putString(PUSH_NOTIFICAION_ISBN, isbn)
                ?.apply()
        }
    }

    companion object {
        const val PUSH_NOTIFICAION_ISBN = "push_notification_isbn"
    }
}

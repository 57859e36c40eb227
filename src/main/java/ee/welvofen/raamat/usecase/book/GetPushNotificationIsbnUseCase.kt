/*
 * Reads the ISBN saved under "push_notification_isbn", giving null when it is absent or when no
 * preferences are injected.
 */
package ee.welvofen.raamat.usecase.book

import android.content.SharedPreferences

import dagger.Reusable

import javax.inject.Inject

@Reusable
class GetPushNotificationIsbnUseCase @Inject constructor(
	private val sharedPreferences: SharedPreferences?
) {
	operator fun invoke(): String? = sharedPreferences?.getString("push_notification_isbn", null)
}

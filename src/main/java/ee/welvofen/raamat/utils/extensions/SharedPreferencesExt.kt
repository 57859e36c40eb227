package ee.welvofen.raamat.utils.extensions

import android.content.SharedPreferences
import ee.welvofen.raamat.usecase.book.SetPushNotificationIsbnUseCase.Companion.PUSH_NOTIFICAION_ISBN
import ee.welvofen.raamat.usecase.userbook.UpdateDownloadingBookIsbnUseCase.Companion.DOWNLOADING_BOOK_ISBN

/**
 * Forgets the book waiting to be downloaded or opened: its isbn and the one from a push
 * notification.
 */
fun SharedPreferences.removeDownloadingBookData() =
    edit().remove(DOWNLOADING_BOOK_ISBN).remove(PUSH_NOTIFICAION_ISBN).apply()

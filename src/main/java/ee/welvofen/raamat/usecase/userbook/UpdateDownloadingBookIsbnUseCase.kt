package ee.welvofen.raamat.usecase.userbook

import android.content.SharedPreferences

import dagger.Reusable

import ee.welvofen.raamat.utils.extensions.removeDownloadingBookData

import javax.inject.Inject

/**
 * Updates the value of Downloading book Isbn in [SharedPreferences] object
 *
 * @property DOWNLOADING_BOOK_ISBN key under which the isbn is stored in the SharedPreferences;
 * a non-empty isbn is stored under it, otherwise the downloading book data is removed
 * @property sharedPreferences [SharedPreferences] instance
 */
@Reusable
class UpdateDownloadingBookIsbnUseCase @Inject constructor(private val sharedPreferences: SharedPreferences?) {

    companion object {
        const val DOWNLOADING_BOOK_ISBN = "downloadingBookIsbn"
    }

    operator fun invoke(isbn: String?) {
        // Null and empty isbn are treated alike: the downloading book data is removed instead of
        // storing an empty string.
        if (isbn.isNullOrEmpty()) {
            sharedPreferences?.removeDownloadingBookData()
        } else {
            // apply() writes asynchronously. With null preferences nothing is stored.
            sharedPreferences?.edit()?.putString(DOWNLOADING_BOOK_ISBN, isbn)?.apply()
        }
    }
}

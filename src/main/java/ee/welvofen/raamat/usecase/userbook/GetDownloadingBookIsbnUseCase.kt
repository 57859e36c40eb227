/*
 * Returns the ISBN saved under DOWNLOADING_BOOK_ISBN. It gives null when the key holds no value or
 * no SharedPreferences was injected.
 */
package ee.welvofen.raamat.usecase.userbook

import android.content.SharedPreferences
import dagger.Reusable
import javax.inject.Inject

@Reusable
class GetDownloadingBookIsbnUseCase @Inject constructor(
    private val sharedPreferences: SharedPreferences?,
) {

    operator fun invoke(): String? {
        return sharedPreferences?.getString(DOWNLOADING_BOOK_ISBN, null)
    }

    companion object {
        const val DOWNLOADING_BOOK_ISBN = "downloadingBookIsbn"
    }
}

@file:JvmName("GetMediaItemsForBookUseCaseKt")

package ee.welvofen.raamat.usecase.audioplayer

import android.net.Uri
import androidx.media3.common.MediaItem
import ee.welvofen.raamat.AUDIOBOOK_BASE_URL

// Bundle keys stored in the request metadata extras of each media item
internal const val EXTRA_DURATION = "EXTRA_DURATION"
internal const val EXTRA_ISBN = "isbn"

/**
 * Returns null if the item, its extras or the isbn entry is missing. It reads the key written into
 * each item's extras by GetMediaItemsForBookUseCase.
 */
internal fun MediaItem?.getIsbn(): String? =
    this?.requestMetadata?.extras?.getString(EXTRA_ISBN)

/**
 * isbn and chapterId go into the path and query unescaped.
 */
internal fun getRemoteUrl(isbn: String, chapterId: Int): Uri =
    Uri.parse(
        "${AUDIOBOOK_BASE_URL}books/$isbn/download?chapter=$chapterId"
    )

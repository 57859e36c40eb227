/*
 * Removes every fully cached media3 resource except those whose cache key yields an ISBN in the
 * kept list, reading the ISBN from the position it takes in the audiobook download URL.
 */
package ee.welvofen.raamat.utils.extensions

import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.ContentMetadata
import ee.welvofen.raamat.AUDIOBOOK_BASE_URL

import timber.log.Timber

@androidx.media3.common.util.UnstableApi
fun Cache.deleteChaptersCache(excludeIsbns: List<String>) {
    for (key in this.keys) {
        if (excludeIsbns.contains(key.getIsbnFromCacheKey())) {
            continue
        }
        val contentMetadata = getContentMetadata(key)
        val contentLength = ContentMetadata.getContentLength(contentMetadata)
        // A negative length means the length is unknown, so completeness cannot be checked and the
        // entry is kept.
        if (contentLength < 0) {
            continue
        }
        if (isCached(key, 0, contentLength)) {
            removeResource(key)
        }
    }
}

fun String.getIsbnFromCacheKey(): String {
    try {
        val template = "${AUDIOBOOK_BASE_URL}books/%isbn%/download?chapter=1"
        // The placeholder's index equals the ISBN's offset after the base URL and "books/", so key
        // "<base>books/123/download?chapter=2" gives "123"; a key shorter than that offset throws
        // and yields "".
        return substring(template.indexOf("%isbn%")).split("/")[0]
    } catch (e: Exception) {
        Timber.e(e)
        return ""
    }
}

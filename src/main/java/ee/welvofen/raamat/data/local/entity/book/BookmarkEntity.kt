package ee.welvofen.raamat.data.local.entity.book

import java.time.ZonedDateTime

/**
 * Only isbn and isSynced are required; a bookmark may have no position or time.
 */
data class BookmarkEntity(
    val isbn: String,
    val location: Double?,
    val chapter: String?,
    val chapterIndex: Int?,
    val timestamp: ZonedDateTime?,
    val isSynced: Boolean
)

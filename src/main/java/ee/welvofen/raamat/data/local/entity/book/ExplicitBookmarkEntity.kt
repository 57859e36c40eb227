package ee.welvofen.raamat.data.local.entity.book

import java.time.ZonedDateTime

/**
 * Every position field is nullable, so a bookmark can hold only the isbn.
 */
data class ExplicitBookmarkEntity(
	val isbn: String,
	val location: Double?,
	val chapter: String?,
	val chapterIndex: Int?,
	val timestamp: ZonedDateTime?,
	val isSynced: Boolean
)

package ee.welvofen.raamat.data.local.entity.book

/**
 * One chapter of a book; id defaults to 0, length and size may be null.
 */
data class BookContentEntity(
    val id: Int = 0,
    val lengthInSeconds: Int?,
    val sizeInBytes: Int?,
    val chapterName: String?,
    val chapterId: Int,
    val bookIsbn: String
)

package ee.welvofen.raamat.data.local.entity.book

/**
 * Value equality: rows with the same isbn, userId and order compare equal, so duplicates collapse
 * in sets.
 */
data class BookReaderEntity(
    val isbn: String,
    val userId: String,
    val order: Int
)

package ee.welvofen.raamat.data.local.entity.book

/**
 * Pairs one ISBN with one classification id, a Long like authorId.
 */
data class BookClassificationEntity(
    val isbn: String,
    val classificationId: Long
)

package ee.welvofen.raamat.data.local.entity.book

/**
 * imageUrl may be null; order is an unchecked Int, so negatives and ties pass.
 */
data class ClassificationEntity(
    val id: Long,
    val name: String,
    val imageUrl: String?,
    val order: Int
)

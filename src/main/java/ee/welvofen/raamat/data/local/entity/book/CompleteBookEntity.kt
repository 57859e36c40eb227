package ee.welvofen.raamat.data.local.entity.book

/**
 * Holds BookEntity.Data rather than the whole BookEntity.
 */
data class CompleteBookEntity(
    val book: BookEntity.Data,
    val authors: List<AuthorEntity>
)

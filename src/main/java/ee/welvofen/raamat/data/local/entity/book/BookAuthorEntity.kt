package ee.welvofen.raamat.data.local.entity.book

/**
 * Pairs one book ISBN with one author id; several authors need several pairs.
 */
data class BookAuthorEntity(
    val isbn: String,
    val authorId: Long
)

package ee.welvofen.raamat.data.local.entity.book

/**
 * Pairs one book with its content list, which may be empty.
 */
data class BookWithContentEntity(
    val book: BookEntity,
    val content: List<BookContentEntity>
)

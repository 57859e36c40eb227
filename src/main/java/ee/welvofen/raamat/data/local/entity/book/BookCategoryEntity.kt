package ee.welvofen.raamat.data.local.entity.book

/**
 * Pairs one ISBN with one category; categoryId is a String, unlike other ids.
 */
data class BookCategoryEntity(
    val isbn: String,
    val categoryId: String
)

package ee.welvofen.raamat.data.local.entity.book

/**
 * Here categoryId is a String, unlike the Long id of ClassificationEntity.
 */
data class DashboardBookCategoryEntity(
    val isbn: String,
    val categoryId: String,
    val order: Int
)

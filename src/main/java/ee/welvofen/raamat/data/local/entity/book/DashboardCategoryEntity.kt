package ee.welvofen.raamat.data.local.entity.book

/**
 * No check keeps order values unique across categories.
 */
data class DashboardCategoryEntity(
    val categoryId: String,
    val order: Int
)

package ee.welvofen.raamat.data.local.entity.review

/**
 * Names a review only by the isbn and userId pair that ReviewEntity also carries.
 */
data class BookTopReviewEntity(
	val isbn: String,
	val userId: String
)

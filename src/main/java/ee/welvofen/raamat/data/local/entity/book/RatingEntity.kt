/*
 * Pairs a book ISBN with its rating as text; not a Room table.
 */
package ee.welvofen.raamat.data.local.entity.book

data class RatingEntity(
	val isbn: String,
	val rating: String
)

package ee.welvofen.raamat.data.local.entity.book

import kotlinx.serialization.json.JsonArray

/**
 * narrators stays a raw JsonArray and length is text; language is required while the other fields
 * here are nullable.
 */
data class BookEntity(
    val data: Data,
    val description: String?,
    val size: Long?,
    val length: String?,
    val companyName: String?,
    val mainClassificationId: Long?,
    val nrOfChapters: Int?,
    val narrators: JsonArray?,
    val language: String,
) {
    data class Data(
        val isbn: String,
        val type: String,
        val title: String,
        val year: Int?,
        val pictureUrl: String?,
        val previewUrl: String?,
        val rating: String?,
        val nrOfReviews: Int
    )
}

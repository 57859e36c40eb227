package ee.welvofen.raamat.data.local.entity.book

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import ee.welvofen.raamat.model.ESTONIAN_LANGUAGE_CODE
import kotlinx.serialization.json.JsonArray

/**
 * narrators stays a raw JsonArray and length is text; language is required while the other fields
 * here are nullable. Data alone is a partial row (insert/update of list data), so the other
 * non-null columns carry defaults; author and isHidden are columns the queries read.
 */
@Entity(tableName = "book", primaryKeys = ["isbn"])
data class BookEntity(
    @Embedded val data: Data,
    val description: String?,
    val size: Long?,
    val length: String?,
    val companyName: String?,
    val mainClassificationId: Long?,
    @ColumnInfo(name = "nr_of_chapters") val nrOfChapters: Int?,
    val narrators: JsonArray?,
    @ColumnInfo(defaultValue = ESTONIAN_LANGUAGE_CODE) val language: String,
    val author: String? = null,
    @ColumnInfo(defaultValue = "0") val isHidden: Boolean = false,
) {
    data class Data(
        val isbn: String,
        val type: String,
        val title: String,
        val year: Int?,
        @ColumnInfo(name = "coverUrl") val pictureUrl: String?,
        val previewUrl: String?,
        val rating: String?,
        val nrOfReviews: Int
    )
}

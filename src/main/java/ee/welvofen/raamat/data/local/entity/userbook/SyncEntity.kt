/*
 * Columns shared by the user-book tables; isbn is stored as bookIsbn and timestamp as timeUpdate.
 */
package ee.welvofen.raamat.data.local.entity.userbook

import androidx.room.ColumnInfo

import java.time.ZonedDateTime

data class SyncEntity(
    @ColumnInfo val userId: String,
    @ColumnInfo(name = "bookIsbn") val isbn: String,
    @ColumnInfo(name = "timeUpdate") val timestamp: ZonedDateTime,
    @ColumnInfo val isDeleted: Boolean
)

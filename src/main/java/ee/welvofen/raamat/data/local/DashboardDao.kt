/*
 * Room DAO for the dashboard, which is a list of ordered categories, each with its books. It reads
 * that list in one multimap query and rebuilds it from two link tables: dashboard_category and
 * dashboard_book_category. These tables can be inserted into and cleared one at a time.
 */
package ee.welvofen.raamat.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import ee.welvofen.raamat.data.local.entity.book.CategoryEntity
import ee.welvofen.raamat.data.local.entity.book.CompleteBookEntity
import ee.welvofen.raamat.data.local.entity.book.DashboardBookCategoryEntity
import ee.welvofen.raamat.data.local.entity.book.DashboardCategoryEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DashboardDao {

    /**
     * The LEFT JOINs keep a dashboard category even if it has no linked books; categories are
     * ordered by dashboard_category.idx, with ties broken by name.
     */
    @Transaction
    @Query(
        "SELECT category.*, book.* " +
        "FROM dashboard_category " +
        "INNER JOIN category ON category.id = dashboard_category.category_id " +
        "LEFT JOIN dashboard_book_category ON dashboard_book_category.category_id = category.id " +
        "LEFT JOIN book ON book.isbn = dashboard_book_category.book_isbn " +
        "ORDER BY dashboard_category.idx, category.name"
    )
    /**
     * Room groups the joined rows into a map keyed by category, with the books of each row
     * collected into that category's list.
     */
    fun observeDashboardCategories(): Flow<Map<CategoryEntity, List<CompleteBookEntity>>>

    /**
     * No conflict strategy, so inserting a row whose key already exists fails.
     */
    @Insert
    suspend fun insertDashboardCategories(entities: List<DashboardCategoryEntity>)

    @Query("DELETE FROM dashboard_category")
    suspend fun clearDashboardCategories()

    @Insert
    suspend fun insertDashboardBookCategories(entities: List<DashboardBookCategoryEntity>)

    @Query("DELETE FROM dashboard_book_category")
    suspend fun clearDashboardBookCategories()
}

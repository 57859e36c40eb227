/*
 * Fetches the dashboard from the remote service and writes it into the local Room database,
 * returning Success or a Failure that wraps the exception. Books and authors, categories,
 * book-to-category links, dashboard ordering, banners and magazines are all written inside one
 * transaction, so a failure partway leaves the previous cached data untouched.
 */
package ee.welvofen.raamat.usecase.book

import androidx.room.withTransaction

import dagger.Reusable

import ee.welvofen.raamat.data.local.ApplicationDb
import ee.welvofen.raamat.data.local.AuthorDao
import ee.welvofen.raamat.data.local.BannerDao
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.CategoryDao
import ee.welvofen.raamat.data.local.DashboardDao
import ee.welvofen.raamat.data.local.MagazineDao
import ee.welvofen.raamat.data.local.updateListOfBooks
import ee.welvofen.raamat.data.local.entity.book.BookCategoryEntity
import ee.welvofen.raamat.data.local.entity.book.CategoryEntity
import ee.welvofen.raamat.data.local.entity.book.DashboardBookCategoryEntity
import ee.welvofen.raamat.data.local.entity.book.DashboardCategoryEntity
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toEntities

import javax.inject.Inject

@Reusable
class RefreshDashboardUseCase @Inject constructor(
    private val elisaService: ElisaService,
    private val bookDao: BookDao,
    private val authorDao: AuthorDao,
    private val categoryDao: CategoryDao,
    private val dashboardDao: DashboardDao,
    private val bannerDao: BannerDao,
    private val magazineDao: MagazineDao,
    private val applicationDb: ApplicationDb
) {
    /**
     * Errors are reported as a value rather than thrown, so callers handle both outcomes by
     * matching on this type.
     */
    sealed class Result {
        data object Success : Result()
        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(): Result {
        return try {
            // A null response becomes a NullPointerException here, before any database write, and
            // ends up as Failure.
            val dashboard = elisaService.getDashboard()!!
            // Replace the locally cached dashboard content in a single transaction
            applicationDb.withTransaction {
                // Books are flattened across categories, so a book listed in two categories
                // appears twice in this list.
                bookDao.updateListOfBooks(authorDao, dashboard.categories.flatMap { it.books.toEntities() })
                categoryDao.insertCategories(dashboard.categories.map { category -> CategoryEntity(category.id, category.name) })
                categoryDao.insertBookCategories(
                    dashboard.categories.flatMap { category ->
                        category.books.map { book ->
                            BookCategoryEntity(book.isbn, category.id)
                        }
                    }
                )
                // Only the dashboard ordering tables are cleared; books and categories are
                // upserted, so rows from earlier refreshes stay.
                dashboardDao.clearDashboardCategories()
                dashboardDao.clearDashboardBookCategories()
                // The index is the category's position in the response; for example, the third
                // category is stored with 2.
                dashboardDao.insertDashboardCategories(
                    dashboard.categories.mapIndexed { index, category ->
                        DashboardCategoryEntity(category.id, index)
                    }
                )
                // The index restarts at 0 in each category, giving a book's position within that
                // category only.
                dashboardDao.insertDashboardBookCategories(
                    dashboard.categories.flatMap { category ->
                        category.books.mapIndexed { index, book ->
                            DashboardBookCategoryEntity(book.isbn, category.id, index)
                        }
                    }
                )
                bannerDao.clearBanners()
                bannerDao.insertBanners(dashboard.banners.toEntities())
                magazineDao.clearMagazines()
                magazineDao.insertMagazines(dashboard.magazines.toEntities())
            }
            // Reached only after the transaction has committed.
            Result.Success
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}

/*
 * Streams one category by id from the category DAO and converts each emitted entity to the app's
 * Category model.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.CategoryDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Category
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveCategoryUseCase @Inject constructor(
    private val categoryDao: CategoryDao
) {
    /**
     * A missing row comes through as null and stays null, so callers must handle a category that
     * is absent or later deleted.
     */
    operator fun invoke(id: String): Flow<Category?> = categoryDao
        .observeCategory(id)
        .map { it?.toModel() }
}

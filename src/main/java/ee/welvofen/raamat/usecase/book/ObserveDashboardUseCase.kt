/*
 * Turns the DAO's stream of dashboard categories into a stream of Result values, each pairing a
 * Category model with its mapped Book models. Every DAO emission is remapped, so the result
 * follows the stored data.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.DashboardDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.mapping.toModels
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.Category
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveDashboardUseCase @Inject constructor(
    private val dashboardDao: DashboardDao
) {

    operator fun invoke(): Flow<Result> {
        return dashboardDao
            .observeDashboardCategories()
            .map { dashboardCategories ->
                val categories = dashboardCategories
                    .entries
                    .map { Pair(it.key.toModel(), it.value.toModels()) }
                Result(categories)
            }
    }

    data class Result(val categories: List<Pair<Category, List<Book>>> = emptyList())

}

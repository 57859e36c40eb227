/*
 * Delegates to ObserveCategoryUseCase with the fixed code "POP", emitting whatever nullable
 * Category that flow emits.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.model.Category
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@Reusable
class ObservePopularCategoryUseCase @Inject constructor(
    private val observeCategoryUseCase: ObserveCategoryUseCase
) {
    operator fun invoke(): Flow<Category?> = observeCategoryUseCase("POP")
}

/*
 * Streams one classification by id from the classification DAO and converts each emission to the
 * app's Classification model.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.ClassificationDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Classification
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveClassificationUseCase @Inject constructor(private val classificationDao: ClassificationDao) {
    /**
     * A missing id gives null rather than an error, so observers see deletion as a null emission.
     */
    operator fun invoke(id: Long): Flow<Classification?> =
        classificationDao.observeClassification(id).map { it?.toModel() }
}

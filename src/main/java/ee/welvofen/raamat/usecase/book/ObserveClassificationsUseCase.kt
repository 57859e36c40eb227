/*
 * Streams every classification from the classification DAO and converts the whole list to models
 * on each emission.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.ClassificationDao
import ee.welvofen.raamat.mapping.toModels
import ee.welvofen.raamat.model.Classification
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveClassificationsUseCase @Inject constructor(
    private val classificationDao: ClassificationDao
) {
    operator fun invoke(): Flow<List<Classification>> =
        classificationDao.observeClassifications().map { it.toModels() }
}

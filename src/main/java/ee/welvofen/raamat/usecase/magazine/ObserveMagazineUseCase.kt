/*
 * Streams one magazine by id from the local DAO and maps each emission to the domain model. A null
 * emission stays null instead of reaching the mapper.
 */
package ee.welvofen.raamat.usecase.magazine

import ee.welvofen.raamat.data.local.MagazineDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.Magazine
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveMagazineUseCase @Inject constructor(
    private val magazineDao: MagazineDao
) {

    operator fun invoke(id: String): Flow<Magazine?> =
        magazineDao.observeMagazine(id).map { it?.toModel() }
}

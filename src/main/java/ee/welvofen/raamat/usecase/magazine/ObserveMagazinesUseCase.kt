/*
 * Streams the whole magazine list from the local DAO. Every list the DAO emits is mapped again, so
 * collectors get a new List<Magazine> each time.
 */
package ee.welvofen.raamat.usecase.magazine

import ee.welvofen.raamat.data.local.MagazineDao
import ee.welvofen.raamat.mapping.toModels
import ee.welvofen.raamat.model.Magazine
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveMagazinesUseCase @Inject constructor(
    private val magazineDao: MagazineDao
) {

    operator fun invoke(): Flow<List<Magazine>> =
        magazineDao.observeMagazines().map { it.toModels() }
}

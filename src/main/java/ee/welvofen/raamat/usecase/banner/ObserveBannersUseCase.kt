/*
 * Turns the DAO's banner stream into a stream of models, mapping each emitted list with toModels.
 */
package ee.welvofen.raamat.usecase.banner

import dagger.Reusable
import ee.welvofen.raamat.data.local.BannerDao
import ee.welvofen.raamat.mapping.toModels
import ee.welvofen.raamat.model.Banner
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveBannersUseCase @Inject constructor(
    private val bannerDao: BannerDao,
) {

    operator fun invoke(): Flow<List<Banner>> {
        return bannerDao.observeBanners().map { it.toModels() }
    }
}

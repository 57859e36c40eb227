package ee.welvofen.raamat.usecase.reader

import dagger.Reusable
import ee.welvofen.raamat.data.local.InitDataRepository
import ee.welvofen.raamat.model.reader.InitData
import javax.inject.Inject

@Reusable
class GetInitDataUseCase @Inject constructor(
    private val initDataRepository: InitDataRepository,
) {

    /**
     * A missing entry for this isbn gives a DummyInitData, never null.
     */
    operator fun invoke(isbn: String): InitData {
        return initDataRepository.get(isbn)
    }
}

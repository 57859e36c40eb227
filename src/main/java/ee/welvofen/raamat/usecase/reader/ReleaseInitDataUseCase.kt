/*
 * Releases a book's init data by removing the ISBN's consumer from InitDataRepository.
 */
package ee.welvofen.raamat.usecase.reader

import dagger.Reusable
import ee.welvofen.raamat.data.local.InitDataRepository
import javax.inject.Inject

@Reusable
class ReleaseInitDataUseCase @Inject constructor(
    private val initDataRepository: InitDataRepository,
) {
    suspend operator fun invoke(isbn: String) {
        initDataRepository.removeConsumer(isbn)
    }
}

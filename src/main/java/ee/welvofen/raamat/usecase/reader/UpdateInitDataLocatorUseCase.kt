/*
 * Records a book's reading position by passing the ISBN and Locator to InitDataRepository.update;
 * the call does not suspend.
 */
package ee.welvofen.raamat.usecase.reader

import dagger.Reusable
import ee.welvofen.raamat.data.local.InitDataRepository
import javax.inject.Inject
import org.readium.r2.shared.publication.Locator

@Reusable
class UpdateInitDataLocatorUseCase @Inject constructor(
    private val initDataRepository: InitDataRepository,
) {
    operator fun invoke(isbn: String, locator: Locator) {
        initDataRepository.update(isbn, locator)
    }
}

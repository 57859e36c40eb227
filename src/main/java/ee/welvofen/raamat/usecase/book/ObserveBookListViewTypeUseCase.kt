/*
 * Passes through the device preferences' stream of the chosen book list view type, with no mapping
 * or extra logic.
 */
package ee.welvofen.raamat.usecase.book

import dagger.Reusable
import ee.welvofen.raamat.data.local.DevicePreferences
import ee.welvofen.raamat.model.BookListViewType
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@Reusable
class ObserveBookListViewTypeUseCase @Inject constructor(
    private val devicePreferences: DevicePreferences,
) {
    /**
     * Collectors receive exactly what observeBookListViewType emits, since nothing is cached or
     * filtered here.
     */
    operator fun invoke(): Flow<BookListViewType> = devicePreferences.observeBookListViewType()
}

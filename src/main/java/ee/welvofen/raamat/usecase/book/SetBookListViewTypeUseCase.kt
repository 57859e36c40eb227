/*
 * Stores the chosen book list view type by passing it to DevicePreferences from a suspending call.
 */
package ee.welvofen.raamat.usecase.book

import ee.welvofen.raamat.data.local.DevicePreferences
import ee.welvofen.raamat.model.BookListViewType
import javax.inject.Inject

class SetBookListViewTypeUseCase @Inject constructor(
    private val devicePreferences: DevicePreferences
) {
    suspend operator fun invoke(type: BookListViewType) = devicePreferences.setBookListViewType(type)
}

/*
 * Watches one isbn's user book and opens its reader once a pending download reports Done.
 */
package ee.welvofen.raamat.ui.dashboard

import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.model.UserBook
import kotlinx.coroutines.flow.FlowCollector

class UserBookDownloadCollector(private val model: DashboardViewModel, private val isbn: String) :
  FlowCollector<UserBook> {

  override suspend fun emit(value: UserBook) {
    if (model.downloadInProgress && value.openBookDownloadState == DownloadState.Done) {
      // Clearing the flag first stops later Done emissions from navigating again.
      model.downloadInProgress = false
      model.navigateToReader(isbn, false)
    }
  }
}

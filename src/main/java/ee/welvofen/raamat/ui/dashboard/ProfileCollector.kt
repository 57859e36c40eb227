/*
 * Keeps the latest profile, which may be null, on the view model and triggers a state update.
 */
package ee.welvofen.raamat.ui.dashboard

import ee.welvofen.raamat.model.Profile
import kotlinx.coroutines.flow.FlowCollector

class ProfileCollector(private val model: DashboardViewModel) :
  FlowCollector<Profile?> {

  override suspend fun emit(value: Profile?) {
    model.profile = value
    model.updateState()
  }
}

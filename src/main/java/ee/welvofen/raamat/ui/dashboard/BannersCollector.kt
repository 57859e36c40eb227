/*
 * Stores each emitted banner list on the dashboard view model, then has it rebuild its state.
 */
package ee.welvofen.raamat.ui.dashboard

import ee.welvofen.raamat.model.Banner
import kotlinx.coroutines.flow.FlowCollector

class BannersCollector(private val model: DashboardViewModel) :
  FlowCollector<List<Banner>> {

  override suspend fun emit(value: List<Banner>) {
    model.banners = value
    model.updateState()
  }
}

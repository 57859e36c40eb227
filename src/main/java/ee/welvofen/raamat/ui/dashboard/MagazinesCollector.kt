/*
 * Replaces the view model's magazine list with each emitted value, then has the view model rebuild
 * its state.
 */
package ee.welvofen.raamat.ui.dashboard

import ee.welvofen.raamat.model.Magazine
import kotlinx.coroutines.flow.FlowCollector

class MagazinesCollector(private val model: DashboardViewModel) :
  FlowCollector<List<Magazine>> {

  override suspend fun emit(value: List<Magazine>) {
    model.magazines = value
    model.updateState()
  }
}

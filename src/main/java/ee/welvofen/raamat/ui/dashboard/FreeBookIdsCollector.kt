/*
 * Records each emitted list of free book ids on the view model; no state rebuild follows.
 */
package ee.welvofen.raamat.ui.dashboard

import kotlinx.coroutines.flow.FlowCollector

class FreeBookIdsCollector(private val model: DashboardViewModel) :
  FlowCollector<List<String>> {

  override suspend fun emit(value: List<String>) {
    model.freeBookIds = value
  }
}

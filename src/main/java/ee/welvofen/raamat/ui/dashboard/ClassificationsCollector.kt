/*
 * Each emitted list of classifications replaces the view model's copy, and updateState then runs
 * so the dashboard state includes it.
 */
package ee.welvofen.raamat.ui.dashboard

import ee.welvofen.raamat.model.Classification
import kotlinx.coroutines.flow.FlowCollector

class ClassificationsCollector(private val model: DashboardViewModel) :
  FlowCollector<List<Classification>> {

  override suspend fun emit(value: List<Classification>) {
    model.classifications = value
    model.updateState()
  }
}

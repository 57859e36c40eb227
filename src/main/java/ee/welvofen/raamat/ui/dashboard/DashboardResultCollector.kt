/*
 * Saves each dashboard use-case result on the view model, then calls updateState so the rebuilt
 * state uses the newest result.
 */
package ee.welvofen.raamat.ui.dashboard

import ee.welvofen.raamat.usecase.book.ObserveDashboardUseCase
import kotlinx.coroutines.flow.FlowCollector

class DashboardResultCollector(private val model: DashboardViewModel) :
  FlowCollector<ObserveDashboardUseCase.Result> {

  override suspend fun emit(value: ObserveDashboardUseCase.Result) {
    model.dashboard = value
    model.updateState()
  }
}

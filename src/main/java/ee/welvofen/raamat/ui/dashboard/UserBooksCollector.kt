/*
 * Copies the open, favorite and completed lists from each recent-books result onto the view model,
 * then calls updateState once after all three are set.
 */
package ee.welvofen.raamat.ui.dashboard

import ee.welvofen.raamat.usecase.userbook.ObserveRecentUserBooksUseCase
import kotlinx.coroutines.flow.FlowCollector

class UserBooksCollector(private val model: DashboardViewModel) :
  FlowCollector<ObserveRecentUserBooksUseCase.Result> {

  override suspend fun emit(value: ObserveRecentUserBooksUseCase.Result) {
    model.openBooks = value.open
    model.favoriteBooks = value.favorite
    model.completedBooks = value.completed
    model.updateState()
  }
}

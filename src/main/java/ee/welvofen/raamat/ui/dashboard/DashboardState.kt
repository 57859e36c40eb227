/*
 * Immutable dashboard values; trial availability is nullable, which gives it an unset state
 * besides true and false.
 */
package ee.welvofen.raamat.ui.dashboard

import ee.welvofen.raamat.ui.dashboard.adapter.DashboardItem

data class DashboardState(
  val isSubscriptionVisible: Boolean = false,
  val items: List<DashboardItem> = emptyList(),
  val isTrialPeriodAvailable: Boolean? = null
)

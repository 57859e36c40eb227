/*
 * Home screen inputs: a possibly null marketing answer and keyboard visibility changes.
 */
package ee.welvofen.raamat.ui.home

sealed interface HomeEvent {
    data class MarketingResultReceived(val isAllowed: Boolean?) : HomeEvent
    data class ImeVisibilityChanged(val isVisible: Boolean) : HomeEvent
}

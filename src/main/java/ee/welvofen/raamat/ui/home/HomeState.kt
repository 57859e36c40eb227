/*
 * Immutable home screen flags, each false by default until a copy changes it.
 */
package ee.welvofen.raamat.ui.home

data class HomeState(
    val isHomeVisible: Boolean = false,
    val isLoading: Boolean = false,
    val isNavigationVisible: Boolean = false
)

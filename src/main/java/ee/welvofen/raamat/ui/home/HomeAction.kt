/*
 * Commands the home screen carries out once: three navigation targets, or showing an exception.
 */
package ee.welvofen.raamat.ui.home

sealed class HomeAction {
    data object NavigateToUserLoginMarketing : HomeAction()
    data object NavigateToUserLoginProfile : HomeAction()
    data object NavigateToOnboarding : HomeAction()
    data class ShowError(val error: Exception) : HomeAction()
}

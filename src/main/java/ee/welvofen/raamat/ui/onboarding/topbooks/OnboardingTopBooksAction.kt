/*
 * Defines actions for the onboarding top books screen; ShowError carries the exception behind a
 * failure.
 */
package ee.welvofen.raamat.ui.onboarding.topbooks

sealed class OnboardingTopBooksAction {
    data class ShowError(val error: Exception) : OnboardingTopBooksAction()
}

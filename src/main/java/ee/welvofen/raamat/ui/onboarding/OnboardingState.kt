/*
 * Holds onboarding UI state, with the progress indicator hidden by default.
 */
package ee.welvofen.raamat.ui.onboarding

data class OnboardingState(
  val progressIsVisible: Boolean = false
)

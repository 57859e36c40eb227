/*
 * One-shot instructions from onboarding logic to the screen: show an error, start an authorization
 * request, list devices with a message, report a refused device change, or go home.
 */
package ee.welvofen.raamat.ui.onboarding

import ee.welvofen.raamat.model.Device

import net.openid.appauth.AuthorizationRequest

sealed class OnboardingAction {
    data class ShowError(val error: Exception) : OnboardingAction()
    data class NavigateToAuthorization(val request: AuthorizationRequest) : OnboardingAction()
    data class NavigateToDevices(
        val message: String,
        val devices: List<Device>,
    ) : OnboardingAction()
    data class NavigateToDeviceChangeDenied(val message: String) : OnboardingAction()
    data object NavigateToHome : OnboardingAction()
}

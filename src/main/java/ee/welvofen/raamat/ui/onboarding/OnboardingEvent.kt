/*
 * Inputs fed to onboarding logic: register or login taps, the authorization state that comes back,
 * and a device being picked or the picking being cancelled.
 */
package ee.welvofen.raamat.ui.onboarding

import ee.welvofen.raamat.model.Device

import net.openid.appauth.AuthState

sealed class OnboardingEvent {
    data object RegisterClicked : OnboardingEvent()
    data object LoginClicked : OnboardingEvent()
    data class AuthorizationResult(val state: AuthState) : OnboardingEvent()
    data class DeviceSelected(val device: Device) : OnboardingEvent()
    data object DeviceSelectionCancelled : OnboardingEvent()
}

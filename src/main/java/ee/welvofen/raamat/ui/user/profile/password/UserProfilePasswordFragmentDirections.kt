/*
 * Navigation actions out of the password screen; the only one goes to onboarding.
 */
package ee.welvofen.raamat.ui.user.profile.password

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ee.welvofen.raamat.R

class UserProfilePasswordFragmentDirections private constructor() {
    public companion object {
        /**
         * No arguments are carried.
         */
        public fun onboarding(): NavDirections = ActionOnlyNavDirections(R.id.onboarding)
    }
}

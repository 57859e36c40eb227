/*
 * Holds the checked value of each of the four preference switches, all off by default.
 */
package ee.welvofen.raamat.ui.user.profile.preferences

data class UserProfilePreferencesState(
    val isMarketingAllowed: Boolean = false,
    val isPublic: Boolean = false,
    val isNewBooksAllowed: Boolean = false,
    val isInterestingBooksAllowed: Boolean = false,
)

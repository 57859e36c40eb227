package ee.welvofen.raamat.ui.user.profile.preferences

/**
 * Sealed, so a when over these events must cover all four checkbox kinds, each carrying the new
 * checked value.
 */
sealed interface UserProfilePreferencesEvent {
    data class NewBooksNotificationsChecked(val value: Boolean) : UserProfilePreferencesEvent
    data class InterestingBooksNotificationsChecked(val value: Boolean) : UserProfilePreferencesEvent
    data class IsPublicChecked(val value: Boolean) : UserProfilePreferencesEvent
    data class AllowMarketingChecked(val value: Boolean) : UserProfilePreferencesEvent
}

/*
 * Singleton click events for the open, completed and favorite book sections.
 */
package ee.welvofen.raamat.ui.user.details

sealed class UserDetailsEvent {

    data object OpenAllClick : UserDetailsEvent()

    data object CompletedAllClick : UserDetailsEvent()

    data object FavoriteAllClick : UserDetailsEvent()
}

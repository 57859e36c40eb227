/*
 * Declares the closed set of dashboard actions: navigation targets that carry the ISBN, id, URL or
 * flags each destination needs, user-facing messages, and a notification-permission check. Because
 * the interface is sealed, a `when` over it can be exhaustive, so a new case must be handled
 * wherever such a `when` appears.
 */
package ee.welvofen.raamat.ui.dashboard

import ee.welvofen.raamat.ui.book.actions.BookActionsDialog
import ee.welvofen.raamat.ui.book.list.BookListType

sealed interface DashboardAction {
    data class NavigateToAudioPlayer(val isbn: String) : DashboardAction

    data class NavigateToMagazine(val id: String) : DashboardAction

    data class NavigateToBookDetails(val isbn: String) : DashboardAction

    data class NavigateToReader(val isbn: String, val isPreview: Boolean) : DashboardAction

    data class NavigateToSubscription(val isTrialPeriodAvailable: Boolean) : DashboardAction

    data class NavigateToUrl(val url: String) : DashboardAction

    data class NavigateToBookActions(
        val isOpen: Boolean,
        val isFavorite: Boolean,
        val isCompleted: Boolean,
        val canOpen: Boolean,
        val userBookType: UserBookType,
    ) : DashboardAction

    data class NavigateToBookList(val type: BookListType) : DashboardAction

    data class ShowBookActionCompletedMessage(
        val action: BookActionsDialog.Action,
    ) : DashboardAction

    data class ShowError(val error: Exception) : DashboardAction

    /**
     * Payload-free cases are data objects, which give value equality and a readable `toString`.
     */
    data object ShowInsufficientPermissionSnackBar : DashboardAction

    data class ShowOverridingMediaMessage(val isbn: String) : DashboardAction

    data object CheckNotificationPermissions : DashboardAction
}

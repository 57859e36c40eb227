/*
 * Defines the closed set of dashboard events, each carrying only the values it needs; because the
 * interface is sealed, a when over DashboardEvent can cover every case without an else branch.
 */
package ee.welvofen.raamat.ui.dashboard

import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.ui.book.actions.BookActionsDialog

sealed interface DashboardEvent {
    data class BannerClick(val id: Long) : DashboardEvent
    data class UserBookTypeChange(val type: UserBookType) : DashboardEvent
    data class OpenBookActionClick(
        val type: Book.Type,
        val isbn: String,
        val isActive: Boolean
    ) : DashboardEvent

    data class BookActionsClick(val isbn: String) : DashboardEvent
    data class BookActionClick(val action: BookActionsDialog.Action) : DashboardEvent
    data class MagazineClick(val id: String) : DashboardEvent
    /**
     * Events without a payload are data objects, so each is a single shared instance.
     */
    data object NotificationPermissionsGrantedCheckPassed : DashboardEvent
    data object SubscriptionStartClick : DashboardEvent
    data class ActivityPermissionResultReceived(val isGranted: Boolean, val isRationaleExpected: Boolean) : DashboardEvent
}

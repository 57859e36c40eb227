/*
 * Two notification flags stored as columns of the profile table.
 */
package ee.welvofen.raamat.data.local.entity.user

data class NotificationsEntity(
    val newBooks: Boolean,
    val interestingBooks: Boolean
)

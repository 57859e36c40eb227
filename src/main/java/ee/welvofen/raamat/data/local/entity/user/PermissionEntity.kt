/*
 * Access state stored as profile columns; nullable fields may be absent.
 */
package ee.welvofen.raamat.data.local.entity.user

data class PermissionEntity(
    val canRead: Boolean,
    val daysTotal: Int?,
    val daysLeft: Int?,
    val service: String?,
    val billingType: String?,
    val trialPeriodAvailable: Boolean?
)

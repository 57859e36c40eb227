/*
 * Maps server permission data to stored entities and stored entities to profile permission and
 * billing-type models.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.user.PermissionEntity
import ee.welvofen.raamat.data.remote.dto.user.PermissionResponseDto
import ee.welvofen.raamat.model.Profile

internal fun PermissionResponseDto.toEntity() = PermissionEntity(
    canRead = can_read,
    daysTotal = days_total,
    daysLeft = days_left,
    service = service,
    billingType = billing_type,
    trialPeriodAvailable = trial_period_available,
)

/**
 * Checks run in order: canRead false gives Free even with voucher days; canRead true with
 * daysTotal 30 and daysLeft 12 gives Voucher(30, 12) whatever the service.
 */
internal fun PermissionEntity.toModel(): Profile.Permission =
    when {
        !canRead -> Profile.Permission.Free
        daysTotal != null && daysLeft != null -> Profile.Permission.Voucher(daysTotal!!, daysLeft!!)
        service == "audioraamat" -> Profile.Permission.Full
        else -> Profile.Permission.BookOnly
    }

/**
 * Case is ignored, so "PREPAID" gives Prepaid; null gives None and any other text gives Unknown.
 */
internal fun String?.toModel(): Profile.BillingType =
    when (this?.lowercase()) {
        "prepaid" -> Profile.BillingType.Prepaid
        "postpaid" -> Profile.BillingType.Postpaid
        null -> Profile.BillingType.None
        else -> Profile.BillingType.Unknown
    }

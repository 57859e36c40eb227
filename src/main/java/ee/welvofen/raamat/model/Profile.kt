package ee.welvofen.raamat.model

/**
 * The nullable Booleans hold three states. Callers must handle null separately rather than treat
 * it as false.
 */
data class Profile(
    val user: User,
    val email: String,
    val phone: String?,
    val isMarketingAllowed: Boolean?,
    val isPublic: Boolean,
    val permission: Permission,
    val billingType: BillingType,
    val currentDevice: Device?,
    val devices: List<Device>,
    val isNewBookNotificationsAllowed: Boolean,
    val isInterestingBookNotificationsAllowed: Boolean,
    val isTrialPeriodAvailable: Boolean?
) {

    /**
     * canRead is fixed per case and only Free is false. Voucher always allows reading, even when
     * daysLeft is zero, so callers must check the day counts themselves.
     */
    sealed class Permission(val canRead: Boolean) {
        /**
         * User has not paid any subscription and cannot read
         */
        data object Free : Permission(false)

        /**
         * User has access to reading books only
         */
        data object BookOnly : Permission(true)

        /**
         * User has full access to the system
         */
        data object Full : Permission(true)

        /**
         * User is currently using a voucher with [daysLeft] days left out of [daysTotal]
         */
        data class Voucher(val daysTotal: Int, val daysLeft: Int) : Permission(true)
    }

    /**
     * Subscription billing type
     */
    sealed interface BillingType {
        /**
         * User pays in advance
         */
        data object Prepaid : BillingType

        /**
         * User gets billed afterwards
         */
        data object Postpaid : BillingType

        /**
         * User does not have a subscription
         */
        data object None : BillingType

        /**
         * Cannot determine user's billing type
         */
        data object Unknown : BillingType
    }
}

package ee.welvofen.raamat.ui.dashboard

/**
 * File-private, so code outside DashboardFragment.kt cannot refer to these values.
 */
private const val SUBSCRIPTION = 1

private const val USER_PROFILE_VOUCHER = 2

package ee.welvofen.raamat.ui.user.profile

/**
 * File-private constant equal to 1.
 */
private const val VOUCHER = 0x1

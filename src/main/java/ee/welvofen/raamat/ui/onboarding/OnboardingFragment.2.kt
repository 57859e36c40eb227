package ee.welvofen.raamat.ui.onboarding

/**
 * Compile-time constant, private to this file; keep it distinct from other request codes.
 */
private const val DEVICE_CHANGE_DENIED = 1

/*
 * Immutable screen state holding the magazine title shown to the user.
 */
package ee.welvofen.raamat.ui.magazine

data class MagazineState(val title: String = "")

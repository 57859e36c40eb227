/*
 * Closed set of three argument-free click events for magazine views.
 */
package ee.welvofen.raamat.ui.magazine

sealed interface MagazineEvent {

    data object ArchiveClick : MagazineEvent
    data object ToolbarClick : MagazineEvent
    data object ContentsClick : MagazineEvent
}

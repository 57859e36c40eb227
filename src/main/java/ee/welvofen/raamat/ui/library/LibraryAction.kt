/*
 * Library screen actions; ShowError carries the exception to report.
 */
package ee.welvofen.raamat.ui.library

sealed class LibraryAction {
    data class ShowError(val error: Exception) : LibraryAction()
}

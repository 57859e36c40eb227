/*
 * Holds a user's flags for a book, counting it open exactly when a download state exists.
 */
package ee.welvofen.raamat.model

data class UserBook(
    val openBookDownloadState: DownloadState?,
    val isFavorite: Boolean,
    val isCompleted: Boolean,
    val canOpen: Boolean,
) {
    val isOpen: Boolean = openBookDownloadState != null

    companion object {
        val EMPTY = UserBook(null, false, false, false)
    }
}

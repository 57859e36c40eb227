/*
 * Resolves a pending implicit bookmark: declining or having none just clears it, while accepting
 * saves it, navigates there, then clears it.
 */
package ee.welvofen.raamat.ui.reader

internal suspend fun ReaderViewModel.onBookMarkAvailableClick(save: Boolean) {
    if (save.not()) {
        implicitBookmark = null
        return
    }

    val bookmark = implicitBookmark

    if (bookmark == null) {
        implicitBookmark = null
        return
    }

    saveBookmark(bookmark)

    _action.send(ReaderAction.NavigateToLocator(bookmark))

    implicitBookmark = null
}

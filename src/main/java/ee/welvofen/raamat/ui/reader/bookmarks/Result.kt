/*
 * The two choices that ReaderBookmarksDialog can publish, one for each of its buttons.
 */
package ee.welvofen.raamat.ui.reader.bookmarks

enum class Result {
    AddBookmark, GoToBookmark
}

/*
 * A suspend function value that passes each Result from the bookmarks package to
 * ReaderFragment.onReaderBookmarksResult, with Unit as the return type set by its supertype.
 */
package ee.welvofen.raamat.ui.reader

internal class OnViewCreatedBookmarksReference(
    private val readerFragment: ReaderFragment
) : suspend (ee.welvofen.raamat.ui.reader.bookmarks.Result) -> Unit {
    override suspend fun invoke(result: ee.welvofen.raamat.ui.reader.bookmarks.Result) =
        readerFragment.onReaderBookmarksResult(result)
}

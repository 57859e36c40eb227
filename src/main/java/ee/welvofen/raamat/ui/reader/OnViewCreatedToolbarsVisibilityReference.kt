/*
 * Forwards each toolbars-visible flag to ReaderFragment.onToolbarsVisibilityChange as a suspend
 * function value.
 */
package ee.welvofen.raamat.ui.reader

internal class OnViewCreatedToolbarsVisibilityReference(
    private val readerFragment: ReaderFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(toolbarsVisible: Boolean) {
        readerFragment.onToolbarsVisibilityChange(toolbarsVisible)
    }
}

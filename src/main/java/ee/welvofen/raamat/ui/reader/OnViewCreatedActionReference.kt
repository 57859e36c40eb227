/*
 * A suspend function value that forwards each ReaderAction to ReaderFragment.onAction.
 */
package ee.welvofen.raamat.ui.reader

internal class OnViewCreatedActionReference(
    private val readerFragment: ReaderFragment
) : suspend (ReaderAction) -> Unit {
    override suspend fun invoke(action: ReaderAction) {
        readerFragment.onAction(action)
    }
}

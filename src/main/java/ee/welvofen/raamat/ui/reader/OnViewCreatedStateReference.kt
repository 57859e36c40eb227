/*
 * A suspend function value that forwards each ReaderState to ReaderFragment.onState.
 */
package ee.welvofen.raamat.ui.reader

internal class OnViewCreatedStateReference(
    private val readerFragment: ReaderFragment
) : suspend (ReaderState) -> Unit {
    override suspend fun invoke(state: ReaderState) {
        readerFragment.onState(state)
    }
}

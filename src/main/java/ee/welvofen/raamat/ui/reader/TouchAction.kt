/*
 * Runs the reader's response to a tap: a forward tap at the end of the book shows the end message,
 * and a tap with no direction toggles the toolbars.
 */
package ee.welvofen.raamat.ui.reader

internal class TouchAction(
    private val isTapForward: Boolean?,
    private val model: ReaderViewModel,
) {

    suspend fun run() {
        // A false value, or a forward tap before the book's end, matches neither branch and does
        // nothing.
        when {
            isTapForward == true && model.isBookEnd() ->
                model.showEndMessage()
            isTapForward == null ->
                model.toggleToolbarsVisibility()
        }
    }
}

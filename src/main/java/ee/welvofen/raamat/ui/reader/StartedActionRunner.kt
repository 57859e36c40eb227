/*
 * Wraps an action as a function object, and each invoke runs the action.
 */
package ee.welvofen.raamat.ui.reader

class StartedActionRunner(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}

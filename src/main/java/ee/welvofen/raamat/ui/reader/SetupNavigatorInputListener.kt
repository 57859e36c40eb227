/*
 * Listens to input on the EPUB navigator and turns taps and finished drags into ReaderEvents sent
 * to the reader view model. Every handler returns the default InputListener result. Each tap is
 * classed as forward or not by EdgeTapDirection, checked against the navigator's view. A drag is
 * reported only when it ends, and carries its offset.
 */
package ee.welvofen.raamat.ui.reader

import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.navigator.input.DragEvent
import org.readium.r2.navigator.input.InputListener
import org.readium.r2.navigator.input.KeyEvent
import org.readium.r2.navigator.input.TapEvent

class SetupNavigatorInputListener(
    private val navigatorFragment: EpubNavigatorFragment,
    private val readerFragment: ReaderFragment
) : InputListener {

    override fun onKey(event: KeyEvent): Boolean {
        return super.onKey(event)
    }

    override fun onTap(event: TapEvent): Boolean {
        val edgeTapDirection = EdgeTapDirection(
            navigatorFragment, 100.0,
            0.15
        )

        // Notify about view touch
        val tapForward = edgeTapDirection.isTapForward(
            event.point,
            navigatorFragment.requireView()
        )
        // The event is sent for every tap, at an edge or not, before the default handling runs.
        readerFragment.viewModel.trySend(ReaderEvent.ViewTouch(tapForward))


        return super.onTap(event)
    }

    override fun onDrag(event: DragEvent): Boolean {
        if (event.type == DragEvent.Type.End) {
            // Notify about drag end
            readerFragment.viewModel.trySend(ReaderEvent.DragEnd(event.offset))
        }

        return super.onDrag(event)
    }
}

/*
 * Adapts ReaderFragment.onProgressSliderStopTrackingTouch into a suspend function value that
 * passes the slider progress on unchanged.
 */
package ee.welvofen.raamat.ui.reader

internal class OnProgressSliderStopTrackingTouchReference(
    private val readerFragment: ReaderFragment
) : suspend (Float) -> Unit {
    override suspend fun invoke(progress: Float) {
        readerFragment.onProgressSliderStopTrackingTouch(progress)
    }
}

package ee.welvofen.raamat.ui.reader

import android.graphics.PointF
import android.view.View
import org.readium.r2.navigator.OverflowableNavigator
import org.readium.r2.navigator.preferences.Axis
import org.readium.r2.navigator.preferences.ReadingProgression

/**
 * Tells whether a tap on the horizontal or vertical edges of the view means forward or backward
 * navigation.
 *
 * @param minimumEdgeSize: the smallest size of the edge in which a tap is considered a forward or
 * backward navigation.
 * @param edgeThresholdPercent: the share of the view size used as the edge, if not null.
 */
class EdgeTapDirection(
    private val navigator: OverflowableNavigator,
    private val minimumEdgeSize: Double = 200.0,
    private val edgeThresholdPercent: Double? = 0.3,
    private val handleTapsWhileScrolling: Boolean = false
) {
    /**
     * Returns `true` if the tap navigates forward, `false` if it navigates backward and `null`
     * if it can't be told.
     */
    fun isTapForward(point: PointF, view: View): Boolean? {
        // A share of the width, never below minimumEdgeSize. For example 1080 × 0.3 = 324, while
        // 500 × 0.3 = 150 is raised to 200. Without a share it is always minimumEdgeSize.
        val horizontalEdgeSize by lazy {
            edgeThresholdPercent?.let {
                (view.width * it)
                    .coerceAtLeast(minimumEdgeSize) }
                ?: minimumEdgeSize
        }
        val leftRange by lazy { 0.0..horizontalEdgeSize }
        // Lazy, so only the ranges for the current axis are computed.
        val rightRange by lazy { (view.width - horizontalEdgeSize)..view.width.toDouble() }

        val verticalEdgeSize by lazy {
            edgeThresholdPercent?.let {
                (view.height * it)
                    .coerceAtLeast(minimumEdgeSize) }
                ?: minimumEdgeSize
        }
        val topRange by lazy { 0.0..verticalEdgeSize }
        val bottomRange by lazy { (view.height - verticalEdgeSize)..view.height.toDouble() }

        with(navigator.overflow.value) {
            // In scroll mode taps do not turn pages unless handleTapsWhileScrolling is set.
            if (scroll && !handleTapsWhileScrolling) return null

            val isTapForward = if (axis == Axis.HORIZONTAL) {
                when {
                    // The forward edge is checked first. On a narrow view the edges overlap, for
                    // example width 300 gives 0..200 and 100..300, and a tap in the overlap counts
                    // as forward.
                    rightRange.contains(point.x.toDouble()) -> true
                    leftRange.contains(point.x.toDouble()) -> false
                    else -> null
                }
            } else {
                when {
                    bottomRange.contains(point.y.toDouble()) -> true
                    topRange.contains(point.y.toDouble()) -> false
                    else -> null
                }
            }
            return isTapForward ?.let {
                // In right-to-left books the right or bottom edge goes backward.
                if (readingProgression == ReadingProgression.RTL) !it else it
            }
        }
    }
}

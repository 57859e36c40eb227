/*
 * Shows a download's progress as the icon of a tonal icon button. The caller assigns a
 * DownloadState to state, and the setter picks one of four drawables built once at construction.
 * Idle shows a download icon and done shows a finished icon. Progress shows a cross layered with a
 * circular indicator that spins while the value is zero and fills as it grows.
 */
package ee.welvofen.raamat.widget

import android.content.Context
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.DeterminateDrawable
import com.google.android.material.progressindicator.IndeterminateDrawable
import ee.welvofen.raamat.R
import ee.welvofen.raamat.model.DownloadState

class DownloadButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialIconButtonFilledTonalStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    private val idleDrawable = ContextCompat.getDrawable(context, R.drawable.ic_download)
    /**
     * Layer 0 is the cross, centred within the layer bounds, and layer 1 is the spinning indicator
     * drawn over it.
     */
    private val indeterminateDrawable =
        LayerDrawable(
            arrayOf(
                AppCompatResources.getDrawable(context, R.drawable.ic_cross),
                IndeterminateDrawable.createCircularDrawable(
                    context,
                    CircularProgressIndicatorSpec(
                        context,
                        null,
                        0,
                        R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall
                    )
                )
            )
        ).apply {
            setLayerGravity(0, Gravity.CENTER)
        }
    private val determinateDrawable =
        LayerDrawable(
            arrayOf(
                AppCompatResources.getDrawable(context, R.drawable.ic_cross),
                DeterminateDrawable.createCircularDrawable(
                    context,
                    CircularProgressIndicatorSpec(
                        context, null, 0,
                        R.style.Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall
                    )
                )
            )
        ).apply {
            setLayerGravity(0, Gravity.CENTER)
        }
    private val doneDrawable = ContextCompat.getDrawable(context, R.drawable.ic_downloaded)

    /**
     * The initial value is stored without running the setter, so the icon stays as inflated from
     * attributes until state is first assigned.
     */
    var state: DownloadState = DownloadState.Idle
        set(value) {
            field = value
            icon = when(value) {
                is DownloadState.Progress -> {
                    // Drawable levels run from 0 to 10000, so a fraction such as 0.42 becomes
                    // level 4200 on the indicator layer; the level is set even when the
                    // indeterminate drawable is the one shown.
                    determinateDrawable.getDrawable(1).level = (value.value * 10_000).toInt()
                    if (value.value == 0f) indeterminateDrawable else determinateDrawable
                }
                DownloadState.Idle -> idleDrawable
                DownloadState.Done -> doneDrawable
            }
        }
}

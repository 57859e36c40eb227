/*
 * Base bottom sheet fragment that inflates a given layout and keeps its corners rounded.
 * onCreateDialog installs a state callback on the sheet's behavior. Each time the sheet reaches
 * the expanded state, the callback replaces the sheet's background with a new shape drawable. Its
 * shape comes from the app's bottom sheet overlay style, and its fill, tint, elevation and stroke
 * are copied from the current background.
 */
package ee.welvofen.raamat.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import ee.welvofen.raamat.R

/**
 * A bottom sheet dialog showing [layoutId] whose corners stay rounded in the expanded state.
 */
abstract class RoundedCornersBottomSheetDialogFragment(
    @LayoutRes private val layoutId: Int,
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(layoutId, container, false)

    /**
     * The cast assumes the superclass returns a BottomSheetDialog; it is needed to reach behavior.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setRoundedCornersInExtendedState()
        }
}

fun BottomSheetDialog.setRoundedCornersInExtendedState() {
    behavior.addBottomSheetCallback(object :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            //change background when state has changed to STATE_EXPANDED
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                ViewCompat.setBackground(bottomSheet, createMaterialShapeDrawable(bottomSheet, context))
            }
        }

        // Required by the callback type; sliding leaves the background unchanged.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })
}

private fun createMaterialShapeDrawable(bottomSheet: View, context: Context): MaterialShapeDrawable {
    val shapeAppearanceModel =
        ShapeAppearanceModel.builder(
            context,
            0,
            R.style.ShapeAppearanceOverlay_App_BottomSheet
        ).build()
    // The sheet's background must already be a MaterialShapeDrawable or this cast throws; after
    // the first replacement it is the previous new drawable, so later expansions copy from that.
    val materialShapeDrawableOld = bottomSheet.background as MaterialShapeDrawable
    return MaterialShapeDrawable(shapeAppearanceModel).apply {
        initializeElevationOverlay(context)
        fillColor = materialShapeDrawableOld.fillColor
        tintList = materialShapeDrawableOld.tintList
        elevation = materialShapeDrawableOld.elevation
        strokeWidth = materialShapeDrawableOld.strokeWidth
        strokeColor = materialShapeDrawableOld.strokeColor
    }
}

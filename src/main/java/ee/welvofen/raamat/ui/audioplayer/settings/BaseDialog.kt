package ee.welvofen.raamat.ui.audioplayer.settings

import androidx.annotation.LayoutRes
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment

/**
 * Base of the audio player's bottom sheet dialogs: shows [layoutId].
 */
abstract class BaseDialog(@LayoutRes layoutId: Int) : RoundedCornersBottomSheetDialogFragment(layoutId)

/*
 * Turns a fragment's root view into its ReaderFragmentBinding, as a stateless reusable function
 * object.
 */
package ee.welvofen.raamat.ui.reader

import android.view.View

import ee.welvofen.raamat.databinding.ReaderFragmentBinding

internal object ReaderFragmentBinder : (View) -> ReaderFragmentBinding {
    override fun invoke(view: View): ReaderFragmentBinding {
        return ReaderFragmentBinding.bind(view)
    }
}

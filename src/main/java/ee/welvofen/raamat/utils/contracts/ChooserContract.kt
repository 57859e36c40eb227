/*
 * Builds a system chooser from several intents, where the first intent is the chooser's target and
 * the rest are offered as extra initial choices. The raw result code and data are handed back
 * unchanged.
 */
package ee.welvofen.raamat.utils.contracts

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class ChooserContract : ActivityResultContract<ChooserContract.Input, ActivityResult>() {
    data class Input(val titleRes: Int, val intents: List<Intent>)

    override fun createIntent(context: Context, input: Input): Intent {
        /**
         * first() throws NoSuchElementException when the intent list is empty.
         */
        val chooser =
            Intent.createChooser(input.intents.first(), context.getString(input.titleRes))
        if (input.intents.size > 1) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, input.intents.drop(1).toTypedArray())
        }
        return chooser
    }

    override fun parseResult(resultCode: Int, intent: Intent?) = ActivityResult(resultCode, intent)
}

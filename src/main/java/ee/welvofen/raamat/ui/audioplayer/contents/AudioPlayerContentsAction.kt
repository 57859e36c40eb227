/*
 * A sealed set of actions for the contents screen; its single action carries the chosen
 * BookContent as the destination result.
 */
package ee.welvofen.raamat.ui.audioplayer.contents

import ee.welvofen.raamat.model.BookContent

sealed interface AudioPlayerContentsAction {
    data class SetDestinationResult(val bookContent: BookContent) : AudioPlayerContentsAction
}

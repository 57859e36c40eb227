/*
 * Defines the one user event the chapter contents list sends to its view model.
 */
package ee.welvofen.raamat.ui.audioplayer.contents

import ee.welvofen.raamat.model.BookContent

sealed interface AudioPlayerContentsEvent {
    data class ItemClick(val bookContent: BookContent) : AudioPlayerContentsEvent
}

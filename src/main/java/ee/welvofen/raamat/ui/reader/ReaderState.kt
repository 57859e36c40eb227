/*
 * Holds the reader screen's display values as one immutable snapshot, whose defaults describe the
 * screen before a book loads.
 */
package ee.welvofen.raamat.ui.reader

import ee.welvofen.raamat.SPEED_DEFAULT
import org.readium.r2.navigator.epub.EpubPreferences

/**
 * As a data class, it gets a generated copy method, so one field can change while the rest are
 * kept.
 */
data class ReaderState(
    val isLoadingVisible: Boolean = true,
    val sliderProgress: Float = 0F,
    val topToolbarPadding: Int = 0,
    val bottomToolbarPadding: Int = 0,
    val title: String? = null,
    val isAudioReaderEnabled:Boolean = false,
    val isPlaying:Boolean = false,
    val progress: Int = 0,
    val speed:Float = SPEED_DEFAULT,
    val preferences: EpubPreferences = EpubPreferences(),
    val isBookmarkVisible:Boolean = false
)

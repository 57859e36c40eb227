/*
 * Lists every event the reader screen can send as one sealed interface, with each subtype carrying
 * only the data that event needs. Because the set is closed, an exhaustive `when` over ReaderEvent
 * fails to compile once a new subtype is added, until a branch for it is written.
 */
package ee.welvofen.raamat.ui.reader

import android.graphics.PointF
import androidx.lifecycle.LifecycleOwner
import ee.welvofen.raamat.model.reader.InitData
import ee.welvofen.raamat.ui.reader.bookmarks.Result
import org.readium.r2.shared.publication.Locator

sealed interface ReaderEvent {
    data class ReaderInitialize(val lifecycleOwner: LifecycleOwner) : ReaderEvent
    data class ReaderDestroy(val lifecycleOwner: LifecycleOwner) : ReaderEvent
    data class LocatorChange(val locator: Locator) : ReaderEvent
    /**
     * Carries both numbers along with the locator, so a handler gets position and page count from
     * one event.
     */
    data class PageChange(
        val pageIndex: Int,
        val totalPages: Int,
        val locator: Locator
    ) : ReaderEvent

    data object NavigateToStart : ReaderEvent
    data class CreateFragmentFactory(val action: (InitData) -> Unit) : ReaderEvent
    /**
     * isTapForward is nullable, so any handler must treat null as a third case besides true and
     * false.
     */
    data class ViewTouch(val isTapForward: Boolean?) : ReaderEvent
    data object ReaderContentClick : ReaderEvent
    data object PlayPauseClick : ReaderEvent
    data object NextClick : ReaderEvent
    data object PreviousClick : ReaderEvent
    data object BookCompletedClick : ReaderEvent
    data object AudioSettingsButtonClick : ReaderEvent
    data class ProgressSliderDrag(val value: Float) : ReaderEvent
    /**
     * A null locator is allowed here, unlike LocatorChange and ReaderContentsResult.
     */
    data class TtsClick(val locator: Locator?) : ReaderEvent
    data class InsetsChange(val topInset: Int, val bottomInset: Int) : ReaderEvent
    data object StopAudiobookService : ReaderEvent

    data class BookmarkAvailableClick(val open: Boolean) : ReaderEvent
    data class ReaderBookmarksResult(val result: Result) : ReaderEvent

    data class ReaderContentsResult(val locator: Locator) : ReaderEvent
    data class DragEnd(val offset: PointF) : ReaderEvent
}

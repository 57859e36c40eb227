/*
 * Lists the commands the reader can send to its screen as a sealed interface: window flag changes,
 * brightness, navigation targets, dialogs, highlights and messages. Because the interface is
 * sealed, a `when` over ReaderAction can be exhaustive, so adding a case makes every such `when`
 * handle it.
 */
package ee.welvofen.raamat.ui.reader

import ee.welvofen.raamat.tts.TtsError
import org.readium.r2.navigator.Decoration
import org.readium.r2.shared.publication.Locator

internal sealed interface ReaderAction {

    data class AddWindowFlags(
        val flags: Int
    ) : ReaderAction

    data class ClearWindowFlags(
        val flags: Int
    ) : ReaderAction

    data class NavigateToBookReview(
        val isbn: String
    ) : ReaderAction

    data object NavigateToBookmarkAvailableDialog : ReaderAction

    data class NavigateToContent(
        val isbn: String
    ) : ReaderAction

    data class NavigateToLocator(
        val locator: Locator
    ) : ReaderAction

    data object NavigateToOnboarding : ReaderAction

    /**
     * A null value is a separate case from any Float brightness, so handlers must treat it on its
     * own.
     */
    data class SetWindowBrightness(
        val value: Float?
    ) : ReaderAction

    data class ShowAudioSettingsDialog(
        val language: String
    ) : ReaderAction

    data object ShowBookEndMessage : ReaderAction

    data class ShowError(
        val message: String
    ) : ReaderAction

    data class ShowHighlight(
        val decoration: Decoration?
    ) : ReaderAction

    data class ShowLanguageNotSupportedError(
        val message: String
    ) : ReaderAction

    /**
     * Boolean? gives three states: true, false and null.
     */
    data class ShowPreviewEndMessage(
        val isTrialAvailable: Boolean?
    ) : ReaderAction

    data class ShowTtsError(
        val ttsError: TtsError
    ) : ReaderAction
}

/*
 * One-off effects sent to the settings screens, here a nullable window brightness.
 */
package ee.welvofen.raamat.ui.reader.settings

sealed class ReaderSettingsAction {
    data class SetWindowBrightness(val value: Float?) : ReaderSettingsAction()
}

/*
 * Defines the user events the contents view model reacts to, here a tap on a table-of-contents
 * item.
 */
package ee.welvofen.raamat.ui.reader.contents

sealed class ReaderContentsEvent {

    data class ItemClick(val item: ReaderContentsState.Item) : ReaderContentsEvent()
}

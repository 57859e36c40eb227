package ee.welvofen.raamat.ui.reader.contents

import androidx.recyclerview.widget.DiffUtil

internal object DiffUtilCallback : DiffUtil.ItemCallback<ReaderContentsState.Item>() {

    // An entry is identified by where it points to; its title may change in place.
    override fun areItemsTheSame(oldItem: ReaderContentsState.Item, newItem: ReaderContentsState.Item): Boolean =
        oldItem.locator == newItem.locator

    override fun areContentsTheSame(oldItem: ReaderContentsState.Item, newItem: ReaderContentsState.Item): Boolean =
        oldItem == newItem
}

/*
 * Pairs book content rows by chapter id; a paired row is redrawn only when old and new values are
 * not equal.
 */
package ee.welvofen.raamat.ui.audioplayer.contents

import androidx.recyclerview.widget.DiffUtil
import ee.welvofen.raamat.model.BookContent

internal object DiffUtilCallback : DiffUtil.ItemCallback<BookContent>() {
    override fun areItemsTheSame(oldItem: BookContent, newItem: BookContent) = oldItem.chapterId == newItem.chapterId
    override fun areContentsTheSame(oldItem: BookContent, newItem: BookContent) = oldItem == newItem
}

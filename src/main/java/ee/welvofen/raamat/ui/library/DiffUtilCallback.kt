/*
 * Tells DiffUtil how to match library rows between two lists: identity is by row kind and
 * classification id, and content by equality.
 */
package ee.welvofen.raamat.ui.library

import androidx.recyclerview.widget.DiffUtil

internal object DiffUtilCallback : DiffUtil.ItemCallback<LibraryState.Item>() {

    override fun areItemsTheSame(oldItem: LibraryState.Item, newItem: LibraryState.Item): Boolean {
        return when {
            // Any two Title rows count as the same row.
            oldItem is LibraryState.Item.Title && newItem is LibraryState.Item.Title -> true
            // Matching by id lets a row whose other fields changed be updated in place, not
            // removed and reinserted.
            oldItem is LibraryState.Item.Classification && newItem is LibraryState.Item.Classification -> oldItem.classification.id == newItem.classification.id
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: LibraryState.Item, newItem: LibraryState.Item): Boolean =
        oldItem == newItem

}

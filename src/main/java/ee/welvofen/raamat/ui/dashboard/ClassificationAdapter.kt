/*
 * Displays ClassificationItem rows in a RecyclerView, using ClassificationItemDiffCallback to diff
 * new lists. A tap on a row is sent to the caller's onClick with the item at that row.
 */
package ee.welvofen.raamat.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ee.welvofen.raamat.databinding.ClassificationListItemBinding
import ee.welvofen.raamat.R
import ee.welvofen.raamat.ui.book.ClassificationItem
import ee.welvofen.raamat.ui.book.ClassificationItemDiffCallback
import ee.welvofen.raamat.ui.book.ClassificationViewHolder

class ClassificationAdapter(private val onClick: (ClassificationItem) -> Unit) :
    ListAdapter<ClassificationItem, ClassificationViewHolder>(
        ClassificationItemDiffCallback
    ) {
    /**
     * The holder reports a position, and getItem turns it into the item shown there now. The
     * grid_27x dimension goes to the holder as its second argument, in pixels.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassificationViewHolder =
        ClassificationViewHolder(
            view = ClassificationListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            parent.resources.getDimensionPixelSize(R.dimen.grid_27x),
            onClick = {
                onClick(getItem(it))
            }
        )

    override fun onBindViewHolder(holder: ClassificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}

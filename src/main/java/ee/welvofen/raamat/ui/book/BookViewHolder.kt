/*
 * Base holder that adapters bind any BookItem through, whatever its layout.
 */
package ee.welvofen.raamat.ui.book

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BookViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: BookItem)
}

package ee.welvofen.raamat.ui.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookListItemDetailedBinding
import ee.welvofen.raamat.databinding.BookListItemSimpleBinding

/**
 * Every item gets the same layout, chosen by the adapter's type. One adapter cannot mix layouts.
 */
class BookAdapter(
    private val type: Type,
    private val onClick: (book: BookItem) -> Unit
) : ListAdapter<BookItem, BookViewHolder>(BookItemDiffCallback) {

    /**
     * viewType is ignored, so RecyclerView sees a single view type and recycles holders freely
     * between positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The position is looked up when the click happens, not when the holder is created, so the
        // click reaches whichever item sits there after diffs.
        val clickListener: (Int) -> Unit = { position: Int ->
            onClick.invoke(getItem(position))
        }
        return when (type) {
            Type.SIMPLE -> SimpleBookViewHolder(
                binding = BookListItemSimpleBinding.inflate(inflater, parent, false),
                widthDefault = parent.resources.getDimensionPixelSize(R.dimen.grid_12x),
                widthAudioBook = parent.resources.getDimensionPixelSize(R.dimen.grid_1x),
                clickListener = clickListener
            )
            // Magazine and onboarding pass their own type as the indicator setting. Simple leaves
            // the holder's default.
            Type.MAGAZINE -> SimpleBookViewHolder(
                binding = BookListItemSimpleBinding.inflate(inflater, parent, false),
                widthDefault = parent.resources.getDimensionPixelSize(R.dimen.grid_19x),
                widthAudioBook = parent.resources.getDimensionPixelSize(R.dimen.grid_1x),
                showAudioBookIndicator = Type.MAGAZINE,
                clickListener = clickListener
            )
            Type.ONBOARDING -> SimpleBookViewHolder(
                binding = BookListItemSimpleBinding.inflate(inflater, parent, false),
                widthDefault = parent.resources.getDimensionPixelSize(R.dimen.grid_7x),
                widthAudioBook = parent.resources.getDimensionPixelSize(R.dimen.book_item_tiny_padding),
                showAudioBookIndicator = Type.ONBOARDING,
                clickListener = clickListener
            )
            // Detailed items get a fixed width, unlike the paging adapter's grid, which passes
            // null.
            Type.DETAILED -> DetailedBookViewHolder(
                binding = BookListItemDetailedBinding.inflate(inflater, parent, false),
                width = parent.resources.getDimensionPixelSize(R.dimen.grid_19x),
                clickListener = clickListener
            )
        }
    }

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    enum class Type {
        DETAILED,
        SIMPLE,
        MAGAZINE,
        ONBOARDING
    }
}

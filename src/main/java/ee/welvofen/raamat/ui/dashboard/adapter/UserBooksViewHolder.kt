/*
 * Renders one dashboard row that shows a user's books of one type in a grid, with chips to switch
 * type, an empty state, and buttons for "all" and the empty action. Listeners are wired once in
 * init and report chip changes, taps and the adapter position back through the constructor
 * lambdas. bind rebuilds the whole grid for each DashboardItem.UserBooks.
 * getDashboardUserBookItemView inflates, styles and wires each book cell. The column count is set
 * from the screen width when the holder is created.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.gridlayout.widget.GridLayout
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.DashboardItemUserBooksBinding
import ee.welvofen.raamat.databinding.DashboardUserBookItemBinding
import ee.welvofen.raamat.ui.book.BookItem
import ee.welvofen.raamat.ui.dashboard.UserBookType
import ee.welvofen.raamat.widget.GrayOutConstraintLayout
import kotlin.math.floor

class UserBooksViewHolder(
    private val view: DashboardItemUserBooksBinding,
    private val onTypeChange: (UserBookType) -> Unit,
    private val onClick: (UserBookType, BookItem) -> Unit,
    private val onLongClick: (BookItem) -> Unit,
    onEmptyClick: () -> Unit,
    onAllClick: (Int) -> Unit,
) : RecyclerView.ViewHolder(view.root) {

    private val context: Context = view.root.context
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Only the first checked id is read, so an empty selection or an unknown id calls nothing.
        view.typeContainer.setOnCheckedStateChangeListener { _, ids ->
            when (ids.firstOrNull()) {
                R.id.openBooksChip -> onTypeChange(UserBookType.OPEN)
                R.id.favoriteBooksChip -> onTypeChange(UserBookType.FAVORITE)
                R.id.completedBooksChip -> onTypeChange(UserBookType.COMPLETED)
            }
        }
        // Set once per holder here rather than in bind, so every bind reuses this column count.
        view.booksContainer.columnCount = calculateColumnCount(view.root.resources)
        // The position is read at click time, so it may be RecyclerView.NO_POSITION if the holder
        // is no longer bound.
        view.allButton.setOnClickListener { onAllClick(bindingAdapterPosition) }
        view.emptyButton.setOnClickListener { onEmptyClick() }
    }

    fun bind(item: DashboardItem.UserBooks) {
        with(view) {
            typeContainer.check(
                when (item.type) {
                    UserBookType.OPEN -> R.id.openBooksChip
                    UserBookType.FAVORITE -> R.id.favoriteBooksChip
                    UserBookType.COMPLETED -> R.id.completedBooksChip
                }
            )

            booksContainer.visibility =
                if (item.books.isEmpty()) GONE else VISIBLE

            // The all button appears only for favorite and completed lists that contain at least
            // one book.
            allButton.visibility =
                if (item.type != UserBookType.OPEN && item.books.isNotEmpty()) VISIBLE else GONE

            emptyContainer.visibility =
                if (item.books.isEmpty()) VISIBLE else GONE

            emptyMessage.setText(
                when (item.type) {
                    UserBookType.OPEN -> R.string.dashboard_open_books_empty_message
                    UserBookType.FAVORITE -> R.string.dashboard_favorite_books_empty_message
                    UserBookType.COMPLETED -> R.string.dashboard_completed_books_empty_message
                }
            )

            // Depends only on the type, not on whether the list is empty.
            emptyButton.visibility =
                if (item.type != UserBookType.COMPLETED) VISIBLE else GONE

            // Recycled holders still hold the previous bind's cells and spacer, so they are
            // removed before rebuilding.
            booksContainer.removeAllViews()

            item.books.forEach {
                val bookView = getDashboardUserBookItemView(it, item.type, booksContainer)
                booksContainer.addView(bookView, GridLayout.LayoutParams().apply {
                    // Weight 1 on both specs with zero width makes the book cells share each row's
                    // width equally.
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                    width = 0
                })
            }

            // Fill the remaining columns of a single row so the books keep their width
            if (item.books.size in 1..booksContainer.columnCount) {
                // Example: with 4 columns and 2 books, the spacer gets weight 2, so each book
                // still takes a quarter of the row. More books than columns add no spacer.
                booksContainer.addView(Space(context), GridLayout.LayoutParams().apply {
                    columnSpec = GridLayout.spec(
                        GridLayout.UNDEFINED,
                        (booksContainer.columnCount - item.books.size).toFloat()
                    )
                    setGravity(Gravity.FILL_HORIZONTAL)
                })
            }
        }
    }

    private fun getDashboardUserBookItemView(
        book: BookItem,
        userBookType: UserBookType,
        booksContainer: GridLayout
    ): GrayOutConstraintLayout {
        // Inflated without attaching, so bind can add it with its own GridLayout params.
        val bookInfoBinding = DashboardUserBookItemBinding.inflate(
            layoutInflater,
            booksContainer,
            false
        )

        with(bookInfoBinding) {
            audiobookIndicator.visibility = if (book.audioBookIndicatorVisibility) VISIBLE else GONE
            pictureMask.visibility = if (book.isPictureMaskVisible) VISIBLE else GONE

            pictureImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // pictureImageRatio is a string resource id, and its text becomes the
                // ConstraintLayout dimension ratio.
                dimensionRatio = context.getString(book.pictureImageRatio)
            }

            pictureImage.contentDescription = book.title
            // The cover loads asynchronously into pictureImage through Coil's shared image loader.
            Coil.imageLoader(pictureImage.context).enqueue(
                ImageRequest.Builder(pictureImage.context)
                    .data(book.pictureUrl)
                    .target(pictureImage)
                    .build()
            )
            // Inactive books get a translucent gray tint, while 0 is a fully transparent color and
            // leaves active covers untinted.
            pictureImage.setColorFilter(
                if (!book.isActive) Color.argb(150, 200, 200, 200) else 0
            )

            container.setGrayedOut(!book.isActive)

            root.setOnClickListener { onClick(userBookType, book) }
            // Returning true marks the long press as consumed, so no regular click follows.
            root.setOnLongClickListener {
                onLongClick(book)
                true
            }
        }
        return bookInfoBinding.root
    }

    /**
     * Both values are in pixels. For example, a 1080 px wide screen with a 300 px dimension gives
     * floor(3.6) = 3 columns.
     */
    private fun calculateColumnCount(resources: Resources): Int {
        return floor(
            resources.displayMetrics.widthPixels / resources.getDimension(R.dimen.grid_14x)
        ).toInt()
    }
}

/*
 * Binds the book header row of the reviews list. Picture ratios and the maximum rating are read
 * from resources once per holder, and the rating container is wired to the add-review callback
 * once. On each bind it sets the picture's aspect ratio by book type and loads the picture with
 * Coil. It fills in the title and author and shows the rating followed by " / " and the maximum,
 * with that suffix in the secondary text colour. It also shows or hides the rating container and
 * picture mask as the item says.
 */
package ee.welvofen.raamat.ui.book.reviews

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.color.MaterialColors
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookReviewsHeaderItemBinding
import ee.welvofen.raamat.model.Book

/**
 * @property view view binding.
 * @property onAddReviewClick add review click event.
 */
class HeaderViewHolder(
    private val view: BookReviewsHeaderItemBinding,
    private val onAddReviewClick: () -> Unit
) : RecyclerView.ViewHolder(view.root) {

    private val ebookRatio = view.root.context.getString(R.string.book_picture_ratio_ebook)
    private val audiobookRatio = view.root.context.getString(R.string.book_picture_ratio_audiobook)
    private val bookMaxRating =
        view.root.resources.getInteger(R.integer.book_rating_max)

    init {
        // Set once in init rather than in bind, so rebinding never replaces the listener; the
        // callback receives no item data.
        view.ratingContainer.setOnClickListener { onAddReviewClick() }
    }

    /**
     * Prepares data to display.
     *
     * @param item the data item to be displayed.
     */
    fun bind(item: BookReviewsState.Item.Header) {
        view.bookPictureImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The when covers EBOOK and AUDIOBOOK with no else, so a new Book.Type must be handled
            // here.
            dimensionRatio = when (item.type) {
                Book.Type.EBOOK -> ebookRatio
                Book.Type.AUDIOBOOK -> audiobookRatio
            }
        }
        view.bookPictureImage.load(item.pictureUrl)
        view.bookTitleText.text = item.title
        view.bookMainAuthorText.text = item.mainAuthorName
        view.bookRatingText.text = buildSpannedString {
            append(item.rating.toPlainString())
            // The secondary colour is resolved from the rating view's theme on every bind.
            color(MaterialColors.getColor(view.bookRatingText, android.R.attr.textColorSecondary)) {
                append(" / $bookMaxRating")
            }
        }
        // The view model hides this once the current user has a review; isVisible switches between
        // VISIBLE and GONE.
        view.ratingContainer.isVisible = item.isRatingContainerVisible
        view.pictureMask.isVisible = item.isPictureMaskVisible
    }
}

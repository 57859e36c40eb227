/*
 * Binds a BookItem into the detailed book card: the cover with its ratio and audiobook badge, the
 * star rating with its label, the review count, and accessibility descriptions. Sizing is fixed
 * once in init, and clicks pass the current adapter position to onClick.
 */
package ee.welvofen.raamat.ui.book

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.BookListItemDetailedBinding

class DetailedBookViewHolder(
    private val view: BookListItemDetailedBinding,
    private val itemWidth: Int?,
    private val onClick: (position: Int) -> Unit,
) : BookViewHolder(view.root) {
    init {
        view.root.updateLayoutParams {
            width = itemWidth ?: ViewGroup.LayoutParams.MATCH_PARENT
            // With a given width the card fills the row height. Without one it spans the parent
            // width and wraps its content.
            height =
                if (itemWidth == null) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        }
        view.root.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    override fun bind(item: BookItem) {
        val context = view.root.context
        view.audiobookIndicator.isVisible = item.audioBookIndicatorVisibility
        view.pictureMask.isVisible = item.isPictureMaskVisible
        view.pictureImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // pictureImageRatio is a string resource id whose text becomes the ConstraintLayout
            // ratio. It is set on every bind because a recycled holder may have shown another
            // item.
            dimensionRatio = context.getString(item.pictureImageRatio)
        }
        view.pictureImage.contentDescription =
            context.getString(
                R.string.cd_carousel_book_author_book_name,
                item.title,
                item.authorName,
            )
        view.pictureImage.loadBookPicture(url = item.pictureUrl)
        view.ratingBar.rating = item.rating.toFloat()
        // The same plain-text rating feeds both the visible label and its spoken description.
        item.rating.toPlainString().let { ratingLabelText ->
            view.ratingLabel.text = ratingLabelText
            view.ratingLabel.contentDescription =
                context.getString(
                    R.string.cd_book_ranking_stars,
                    ratingLabelText,
                )
        }
        view.nrOfReviewsLabel.text =
            view.root.context.getString(R.string.book_list_nr_of_reviews, item.nrOfReviews)
        view.nrOfReviewsLabel.contentDescription =
            view.root.context.getString(R.string.cd_book_list_nr_of_reviews, item.nrOfReviews)
        view.pictureMask.isVisible = item.isPictureMaskVisible
    }
}

/*
 * Binds a BookItem into a compact row with cover, title, author and rating. Row taps and
 * actions-button taps go to separate callbacks, each with the adapter position.
 */
package ee.welvofen.raamat.ui.book

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import ee.welvofen.raamat.databinding.BookListItemRowBinding

class RowBookViewHolder(
    private val view: BookListItemRowBinding,
    private val onClick: (position: Int) -> Unit,
    private val onActionsClick: (position: Int) -> Unit,
) : BookViewHolder(view.root) {
    init {
        view.root.setOnClickListener { onClick(bindingAdapterPosition) }
        view.actionsButton.setOnClickListener { onActionsClick(bindingAdapterPosition) }
    }

    override fun bind(item: BookItem) {
        view.audiobookIndicator.isVisible = item.audioBookIndicatorVisibility
        view.pictureImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The ratio is reapplied on each bind, so a recycled row never keeps the previous
            // item's cover shape.
            dimensionRatio = view.root.context.getString(item.pictureImageRatio)
        }
        // Unlike the detailed card, only the title serves as the cover's description.
        view.pictureImage.contentDescription = item.title
        view.pictureImage.loadBookPicture(url = item.pictureUrl)
        view.titleText.text = item.title
        view.authorNameText.text = item.authorName
        view.ratingBar.rating = item.rating.toFloat()
        view.ratingLabel.text = item.rating.toPlainString()
        view.pictureMask.isVisible = item.isPictureMaskVisible
    }
}

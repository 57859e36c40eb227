/*
 * Binds a book item into a padded list cell and loads its cover image through Coil. The
 * constructor sets width, padding and the click handler once. In the onboarding adapter, bind
 * keeps that width and hides the audiobook indicator and picture mask; otherwise bind resizes the
 * cell from the item.
 */
package ee.welvofen.raamat.ui.book

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.core.view.updateLayoutParams
import coil.Coil
import coil.request.ImageRequest
import ee.welvofen.raamat.databinding.BookListItemSimpleBinding

class SimpleBookViewHolder(
    private val view: BookListItemSimpleBinding,
    private val itemWidth: Int,
    private val itemPadding: Int,
    private val type: BookAdapter.Type? = null,
    private val onClick: (position: Int) -> Unit
) : BookViewHolder(view.root) {
    init {
        // Assigning layoutParams back, not just changing them, makes the view request a new
        // layout.
        view.root.layoutParams = view.root.layoutParams.also {
            it.width = itemWidth
        }
        view.root.setPadding(itemPadding)
        // The position is read at click time, so it stays current after items move.
        view.root.setOnClickListener { onClick(bindingAdapterPosition) }
    }

    override fun bind(item: BookItem) {
        view.audiobookIndicator.isVisible = item.audioBookIndicatorVisibility && !isOnboardingAdapter

        val isMaskVisible = item.isPictureMaskVisible && !isOnboardingAdapter

        view.pictureMask.isVisible = isMaskVisible
        // Onboarding cells keep the constructor's itemWidth.
        if (isOnboardingAdapter.not()) {
            view.root.layoutParams = view.root.layoutParams.also {
                it.width = view.root.context.resources.getDimensionPixelSize(item.viewRootWidth)
            }
        }

        view.pictureImage.apply {
            updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The ratio string lets ConstraintLayout work out the image height from its width.
                dimensionRatio = view.root.context.getString(item.pictureImageRatio)
            }
            contentDescription = item.title
            // The image loads asynchronously and appears after bind returns.
            Coil.imageLoader(context).enqueue(
                ImageRequest.Builder(context).data(item.pictureUrl).target(this).build()
            )
        }
    }

    private val isOnboardingAdapter get() = type == BookAdapter.Type.ONBOARDING
}

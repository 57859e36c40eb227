/*
 * Display model for one book or magazine tile. It holds fields copied from the domain object plus
 * view settings derived from them. The private category and itemType only feed the derived
 * properties, which return flags or resource ids for the holder to resolve.
 */
package ee.welvofen.raamat.ui.book

import ee.welvofen.raamat.R
import ee.welvofen.raamat.model.Book
import java.math.BigDecimal

data class BookItem(
    val isbn: String,
    val type: Book.Type,
    val title: String,
    val pictureUrl: String?,
    val rating: BigDecimal,
    val nrOfReviews: Int,
    val authorName: String?,
    val isActive: Boolean = true,
    private val category: BookItemCategory,
    private val itemType: ItemType,
) {
    /**
     * Computed once at construction, unlike the getters below, which are recomputed on each read.
     */
    val isPictureMaskVisible: Boolean =
        type != Book.Type.AUDIOBOOK && category != BookItemCategory.MAGAZINE

    /**
     * For example, an AUDIOBOOK in category POPULAR shows the indicator, but in category
     * AUDIO_BOOK it does not.
     */
    val audioBookIndicatorVisibility: Boolean
        get() {
            val isAudioBookStyle = category == BookItemCategory.AUDIO_BOOK // Being on the audiobooks page
            return (type == Book.Type.AUDIOBOOK) && !isAudioBookStyle
        }
    /**
     * Returns a dimen resource id, not pixels. A SIMPLE AUDIOBOOK in category FREE gives grid_19x,
     * while any DETAILED item gives grid_12x.
     */
    val viewRootWidth: Int
        get() =
            if ((itemType == ItemType.SIMPLE && category == BookItemCategory.MAGAZINE)) {
                R.dimen.grid_19x
            } else if ((itemType == ItemType.SIMPLE && category != BookItemCategory.NONE)) {
                when (type) {
                    Book.Type.EBOOK -> R.dimen.grid_12x
                    Book.Type.AUDIOBOOK -> R.dimen.grid_19x
                }
            } else {
                R.dimen.grid_12x
            }

    val pictureImageRatio: Int
        get() = if (category == BookItemCategory.MAGAZINE) {
            R.string.magazine_picture_ratio
        } else when (type) {
            Book.Type.EBOOK -> R.string.book_picture_ratio_ebook
            // Both SIMPLE in AUDIO_BOOK and the fallback case give book_picture_ratio_audiobook.
            // Only SIMPLE in any other non-NONE category gets the general ratio.
            Book.Type.AUDIOBOOK -> if (itemType == ItemType.SIMPLE && category == BookItemCategory.AUDIO_BOOK) R.string.book_picture_ratio_audiobook else if(itemType == ItemType.SIMPLE &&
                category != BookItemCategory.NONE) R.string.picture_ratio_audiobook_general else  R.string.book_picture_ratio_audiobook
        }
}

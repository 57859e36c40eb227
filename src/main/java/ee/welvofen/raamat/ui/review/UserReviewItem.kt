/*
 * Maps reviews into UserReviewItem rows that show the reviewed book, and fills the shared review
 * row layout with its book header variant. The comment is expanded on each review whose book ISBN
 * matches the given one. init inflates the book header once and wires the clicks. bind then sets
 * the cover shape, audiobook markers, texts, rating and comment line limit from an item. These
 * init and bind overloads sit beside the reviewer-header ones and are told apart by their header
 * binding and item types.
 */
package ee.welvofen.raamat.ui.review

import ee.welvofen.raamat.model.Book
import java.math.BigDecimal
import java.time.ZonedDateTime
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import coil.load
import ee.welvofen.raamat.R
import ee.welvofen.raamat.REVIEW_COMMENT_MAX_LINES
import ee.welvofen.raamat.databinding.ReviewListItemBinding
import ee.welvofen.raamat.databinding.ReviewListItemHeaderBookBinding
import ee.welvofen.raamat.model.Review
import ee.welvofen.raamat.utils.extensions.formatInstant

data class UserReviewItem(
    val isbn: String,
    val bookType: Book.Type,
    val bookPictureUrl: String?,
    val bookTitle: String,
    val bookMainAuthorName: String?,
    val rating: BigDecimal,
    val createdAt: ZonedDateTime?,
    val comment: String?,
    val isCommentExpanded: Boolean,
)

internal fun Review.toUserItem(isCommentExpanded: Boolean): UserReviewItem {
    return UserReviewItem(
        isbn = book.isbn,
        bookType = book.type,
        bookPictureUrl = book.pictureUrl,
        bookTitle = book.title,
        bookMainAuthorName = book.mainAuthor?.name,
        rating = rating,
        createdAt = createdAt,
        comment = comment,
        isCommentExpanded = isCommentExpanded
    )
}


/**
 * A null expandedCommentIsbn matches no review, leaving every comment collapsed.
 */
internal fun List<Review>.toUserItems(expandedCommentIsbn: String?): List<UserReviewItem> {
    return map { review ->
        val isCommentExpanded = review.book.isbn == expandedCommentIsbn
        review.toUserItem(isCommentExpanded)
    }
}

internal fun ReviewListItemBinding.init(
    onBookClick: () -> Unit,
    onCommentClick: () -> Unit
): ReviewListItemHeaderBookBinding {
    headerStub.setLayoutResource(R.layout.review_list_item_header_book)
    // The stub inflates only once, so call init a single time per row binding and keep the
    // returned header for bind.
    val headerBinding = ReviewListItemHeaderBookBinding.bind(headerStub.inflate())
    headerBinding.root.setOnClickListener { onBookClick() }
    commentText.setOnClickListener { onCommentClick() }

    return headerBinding
}

internal fun ReviewListItemBinding.bind(
    header: ReviewListItemHeaderBookBinding,
    item: UserReviewItem,
    ebookRatio: String,
    audiobookRatio: String
) {
    // The caller supplies the cover's aspect ratio as a ConstraintLayout ratio string chosen by
    // book type. Because this when has no else, a new Book.Type won't compile until it is handled
    // here.
    header.bookPictureImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
        dimensionRatio = when (item.bookType) {
            Book.Type.EBOOK -> ebookRatio
            Book.Type.AUDIOBOOK -> audiobookRatio
        }
    }

    // Audiobooks show the indicator and hide pictureMask below; ebooks do the reverse.
    header.audiobookIndicator.isVisible = item.bookType == Book.Type.AUDIOBOOK

    header.bookPictureImage.load(item.bookPictureUrl)
    header.bookTitleText.text = item.bookTitle
    header.bookMainAuthorNameText.text = item.bookMainAuthorName

    ratingBar.rating = item.rating.toFloat()
    createdAtText.text = if (item.createdAt == null) "" else root.context.formatInstant(item.createdAt.toInstant())

    commentText.text = item.comment
    commentText.isVisible = !item.comment.isNullOrBlank()
    commentText.maxLines = if (item.isCommentExpanded) Int.MAX_VALUE else REVIEW_COMMENT_MAX_LINES
    header.pictureMask.isGone = item.bookType == Book.Type.AUDIOBOOK
}

/*
 * Converts reviews into BookReviewItem rows and fills the shared review row layout with its
 * reviewer header variant. The comment is expanded on every review whose user id matches the given
 * one. For each row, init inflates the reviewer header once and wires the click callbacks. bind
 * then copies an item's fields into the row and that header on every rebind.
 */
@file:JvmName("BookReviewItemKt")

package ee.welvofen.raamat.ui.review

import android.graphics.Color
import androidx.core.view.isVisible
import ee.welvofen.raamat.R
import ee.welvofen.raamat.REVIEW_COMMENT_MAX_LINES
import ee.welvofen.raamat.databinding.ReviewListItemBinding
import ee.welvofen.raamat.databinding.ReviewListItemHeaderUserBinding
import ee.welvofen.raamat.model.Review
import ee.welvofen.raamat.ui.user.formatUserName
import ee.welvofen.raamat.ui.user.loadUserProfilePicture
import ee.welvofen.raamat.utils.extensions.formatInstant

fun Review.toBookItem(isCommentExpanded: Boolean) =
    BookReviewItem(
        userId = user.id,
        userProfilePictureUrl = user.profilePictureUrl,
        userFirstName = user.firstName,
        userLastName = user.lastName,
        userName = user.name,
        rating = rating,
        createdAt = createdAt,
        comment = comment,
        isCurrentUser = isCurrentUser,
        isCommentExpanded = isCommentExpanded,
    )

/**
 * A null expandedCommentUserId matches no review, so every comment stays collapsed.
 */
fun List<Review>.toBookItems(expandedCommentUserId: String?) =
    map { review -> review.toBookItem(review.user.id == expandedCommentUserId) }

fun ReviewListItemBinding.init(
    onUserClick: () -> Unit,
    onEditClick: () -> Unit,
    onCommentClick: () -> Unit,
): ReviewListItemHeaderUserBinding {
    headerStub.setLayoutResource(R.layout.review_list_item_header_user)
    // A ViewStub can be inflated only once, so init must run once per row binding, and bind needs
    // the header it returns.
    val binding = ReviewListItemHeaderUserBinding.bind(headerStub.inflate())
    binding.root.setOnClickListener { onUserClick() }
    binding.editButton.setOnClickListener { onEditClick() }
    commentText.setOnClickListener { onCommentClick() }
    return binding
}

fun ReviewListItemBinding.bind(header: ReviewListItemHeaderUserBinding, item: BookReviewItem) {
    // Rows by the current user get a blue_200 background and others are transparent, so a reused
    // row never keeps the old colour.
    root.setBackgroundColor(
        if (item.isCurrentUser) root.context.getColor(R.color.blue_200) else Color.TRANSPARENT
    )
    header.editButton.isVisible = item.isCurrentUser
    loadUserProfilePicture(header.userProfilePictureImage, item.userProfilePictureUrl)
    header.userNameText.text = formatUserName(root.context, item.userFirstName, item.userLastName)
    ratingBar.rating = item.rating.toFloat()
    // A missing createdAt shows an empty string instead of a date.
    createdAtText.text = item.createdAt?.let { root.context.formatInstant(it.toInstant()) } ?: ""
    commentText.text = item.comment
    commentText.isVisible = !item.comment.isNullOrBlank()
    // Integer.MAX_VALUE lifts the line limit when expanded; otherwise the comment is cut to
    // REVIEW_COMMENT_MAX_LINES.
    commentText.maxLines = if (item.isCommentExpanded) Integer.MAX_VALUE else REVIEW_COMMENT_MAX_LINES
}

/*
 * Maps a Book onto the reviews list header, with the visibility of the rating container supplied
 * by the caller. The JvmName exposes it to Java as BookReviewsStateKt.
 */
@file:JvmName("BookReviewsStateKt")

package ee.welvofen.raamat.ui.book.reviews

import ee.welvofen.raamat.model.Book

fun Book.toHeaderItem(isRatingContainerVisible: Boolean) = BookReviewsState.Item.Header(
        type = type,
        pictureUrl = pictureUrl,
        title = title,
        mainAuthorName = mainAuthor?.name ?: "",
        rating = rating,
        isRatingContainerVisible = isRatingContainerVisible
)

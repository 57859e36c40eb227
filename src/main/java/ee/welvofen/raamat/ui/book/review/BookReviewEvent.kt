package ee.welvofen.raamat.ui.book.review

/**
 * User events coming from the review screen.
 */
sealed class BookReviewEvent {
    /**
     * The comment is non-null here, whereas FillFields allows a null comment.
     */
    data class SaveButtonClick(val comment: String) : BookReviewEvent()
    data object DeleteReviewClick : BookReviewEvent()
    data class OnRatingChanged(val rating: Float) : BookReviewEvent()
}

/*
 * Sealed hierarchy of review-screen actions; the object cases carry no data, while the class cases
 * carry a rating, a comment or an error.
 */
package ee.welvofen.raamat.ui.book.review

import java.math.BigDecimal

sealed class BookReviewAction {
    data object SubmitReview : BookReviewAction()
    data object DeleteReview : BookReviewAction()

    data object NavigateToOnboarding : BookReviewAction()
    data class FillFields(val rating: BigDecimal, val comment: String?) : BookReviewAction()
    data class ShowError(val error: Exception) : BookReviewAction()
}

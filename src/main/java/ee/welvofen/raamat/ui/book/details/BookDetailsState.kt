/*
 * Holds everything the book details screen shows as one immutable data value, combining book
 * fields, download progress, review and reader lists and related-book lists. Because it is a data
 * class, updates come from copy with changed fields, and equality compares every property.
 */
package ee.welvofen.raamat.ui.book.details

import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.ui.book.BookItem
import ee.welvofen.raamat.ui.review.BookReviewItem
import ee.welvofen.raamat.ui.user.adapter.UserItem
import java.math.BigDecimal

/**
 * With no arguments every field takes its default: empty text and lists, a zero rating, Idle
 * download and the read button enabled in preview mode. The nullable fields stay null until a
 * value is supplied.
 */
data class BookDetailsState(
    val pictureUrl: String? = null,
    val title: String = "",
    val mainAuthorName: String = "",
    val narrators: List<String> = emptyList(),
    val rating: BigDecimal = BigDecimal.ZERO,
    val nrOfReviews: Int = 0,
    val isAudiobook: Boolean = false,
    val isReadPreview: Boolean = true,
    val isReadButtonEnabled: Boolean = true,
    val isDownloadButtonVisible: Boolean = false,
    val downloadState: DownloadState = DownloadState.Idle,
    val description: String = "",
    val isDescriptionExpanded: Boolean = false,
    val companyName: String = "",
    val type: Book.Type? = null,
    val year: Int? = null,
    val size: Long? = null,
    val length: String? = null,
    val tags: List<String> = emptyList(),
    val sameAuthorBooks: List<BookItem> = emptyList(),
    val mainClassificationTitle: String = "",
    val mainClassificationBooks: List<BookItem> = emptyList(),
    val popularTitle: String = "",
    val popularBooks: List<BookItem> = emptyList(),
    val isRatingContainerVisible: Boolean = true,
    val topReviews: List<BookReviewItem> = emptyList(),
    val readers: List<UserItem> = emptyList(),
    val isPictureMaskVisible: Boolean = false,
    val isBookInBookshelf: Boolean = false,
)

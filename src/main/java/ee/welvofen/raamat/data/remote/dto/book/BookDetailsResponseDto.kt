/*
 * Holds the JSON body of a book details response as one immutable value decoded by
 * kotlinx.serialization, nesting authors, reviews, readers, content and related books as other
 * DTOs.
 */
package ee.welvofen.raamat.data.remote.dto.book

import ee.welvofen.raamat.data.remote.dto.user.UserResponseDto
import kotlinx.serialization.Serializable

@Serializable
data class BookDetailsResponseDto(
    val isbn: String,
    val type: String,
    val title: String,
    val year: Int?,
    val picture_url: String? = null,
    val preview_url: String? = null,
    val rating: Double? = null,
    val nr_of_reviews: Int,
    val authors: List<AuthorResponseDto>,
    val narrators: List<NarratorResponseDto>,
    val description: String?,
    val size: Long? = null,
    val categories: List<CategoryResponseDto>,
    val classifications: List<ClassificationResponseDto>,
    val company_name: String,
    val main_classification: ClassificationResponseDto?,
    val books_from_same_author: List<BookResponseDto>,
    val top_reviews: List<ReviewResponseDto>,
    val readers: List<UserResponseDto>,
    val content: List<ContentDto>,
    val language: String
)

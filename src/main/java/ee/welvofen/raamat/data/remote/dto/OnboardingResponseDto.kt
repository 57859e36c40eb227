/*
 * Carries a serializable response with two required lists, books and magazines, each decoded into
 * its own response type.
 */
package ee.welvofen.raamat.data.remote.dto

import ee.welvofen.raamat.data.remote.dto.book.BookResponseDto
import ee.welvofen.raamat.data.remote.dto.magazine.MagazineResponseDto
import kotlinx.serialization.Serializable

@Serializable
data class OnboardingResponseDto(
    val books: List<BookResponseDto>,
    val magazines: List<MagazineResponseDto>
)

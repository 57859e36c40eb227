/*
 * Describes the dashboard payload decoded with kotlinx.serialization: categories of books, banners
 * and magazines, with nested types for categories and banners.
 */
package ee.welvofen.raamat.data.remote.dto.book

import ee.welvofen.raamat.data.remote.dto.magazine.MagazineResponseDto
import kotlinx.serialization.Serializable

@Serializable
data class DashboardResponseDto(
    val categories: List<Category>,
    val banners: List<Banner>,
    val magazines: List<MagazineResponseDto>,
) {
    @Serializable
    data class Category(
        val id: String,
        val name: String,
        val books: List<BookResponseDto>,
    )

    /**
     * No field has a default, so a banner missing any of its three keys fails decoding.
     */
    @Serializable
    data class Banner(
        val type: String,
        val file: String,
        val target: String
    )
}

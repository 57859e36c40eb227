/*
 * Holds four required strings; property names such as picture_url are used unchanged as serialized
 * keys.
 */
package ee.welvofen.raamat.data.remote.dto.magazine

import kotlinx.serialization.Serializable

@Serializable
data class MagazineResponseDto(
    val id: String,
    val title: String,
    val picture_url: String,
    val magazine_url: String,
)

/*
 * Carries one required string field, hash, decoded with kotlinx.serialization.
 */
package ee.welvofen.raamat.data.remote.dto.magazine

import kotlinx.serialization.Serializable

@Serializable
data class MagazineHashResponseDto(
    val hash: String,
)

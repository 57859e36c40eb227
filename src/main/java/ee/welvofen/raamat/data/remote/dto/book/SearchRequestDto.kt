/*
 * Serializable search request carrying the search term with page and count values.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

@Serializable
data class SearchRequestDto(
    val term: String,
    val page: Int,
    val count: Int
)

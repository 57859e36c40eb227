/*
 * Copies server ratings, one by one, into stored rating entities keyed by ISBN.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.book.RatingEntity
import ee.welvofen.raamat.data.remote.dto.book.RatingResponseDto

internal fun RatingResponseDto.toEntity() = RatingEntity(
    isbn = isbn,
    rating = rating,
)

internal fun List<RatingResponseDto>.toEntities() = map { it.toEntity() }

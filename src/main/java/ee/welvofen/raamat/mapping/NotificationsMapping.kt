/*
 * Converts the notification settings from the server response to the stored entity, and from the
 * entity to the update request.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.user.NotificationsEntity
import ee.welvofen.raamat.data.remote.dto.user.NotificationsRequestDto
import ee.welvofen.raamat.data.remote.dto.user.NotificationsResponseDto

/**
 * A missing flag in the response is stored as false, so both entity fields are always set.
 */
fun NotificationsResponseDto.toEntity(): NotificationsEntity =
    NotificationsEntity(new_books ?: false, interesting_books ?: false)

/**
 * Both stored flags are sent as they are.
 */
fun NotificationsEntity.toDto(): NotificationsRequestDto =
    NotificationsRequestDto(newBooks, interestingBooks)

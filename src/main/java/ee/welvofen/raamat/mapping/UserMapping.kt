/*
 * Maps server user data to stored user entities and those entities to User models, in single and
 * list form.
 */
package ee.welvofen.raamat.mapping

import android.net.Uri
import ee.welvofen.raamat.data.local.entity.user.UserEntity
import ee.welvofen.raamat.data.remote.dto.user.UserResponseDto
import ee.welvofen.raamat.model.User

/**
 * Missing names become empty strings.
 */
internal fun UserResponseDto.toEntity() = UserEntity(
    id = id,
    firstName = first_name ?: "",
    lastName = last_name ?: "",
    profilePictureUrl = profile_picture_url,
)

internal fun List<UserResponseDto>.toEntities() = map { it.toEntity() }

/**
 * The picture URL is parsed into a Uri only when present.
 */
internal fun UserEntity.toModel() = User(
    id = id,
    firstName = firstName,
    lastName = lastName,
    profilePictureUrl = profilePictureUrl?.let(Uri::parse),
)

internal fun List<UserEntity>.toModels() = map { it.toModel() }

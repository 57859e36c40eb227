/*
 * Splits a server profile response into user and profile entities under a caller-given user id,
 * rebuilds the Profile model from the stored combined entity, and turns that entity back into an
 * update request.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.user.CompleteProfileEntity
import ee.welvofen.raamat.data.local.entity.user.ProfileEntity
import ee.welvofen.raamat.data.local.entity.user.UserEntity
import ee.welvofen.raamat.data.remote.dto.user.ProfileRequestDto
import ee.welvofen.raamat.data.remote.dto.user.ProfileResponseDto
import ee.welvofen.raamat.model.Profile

/**
 * Missing first or last names are stored as empty strings.
 */
internal fun ProfileResponseDto.toUserEntity(userId: String) = UserEntity(
    id = userId,
    firstName = first_name ?: "",
    lastName = last_name ?: "",
    profilePictureUrl = profile_picture_url,
)

/**
 * isSynced comes from the caller, not from the response.
 */
internal fun ProfileResponseDto.toEntity(userId: String, isSynced: Boolean) = ProfileEntity(
    userId = userId,
    email = email,
    phone = phone,
    isMarketingAllowed = marketing_allowed,
    isPublic = is_public,
    permission = permissions.toEntity(),
    notifications = notifications.toEntity(),
    isSynced = isSynced,
)

/**
 * Devices are mapped once and the current device is picked from that list by id; it is null when
 * no device matches currentDeviceId.
 */
internal fun CompleteProfileEntity.toModel(currentDeviceId: String): Profile {
    val deviceModels = devices.toModels()
    return Profile(
        user = user.toModel(),
        email = profile.email,
        phone = profile.phone,
        isMarketingAllowed = profile.isMarketingAllowed,
        isPublic = profile.isPublic,
        permission = profile.permission.toModel(),
        billingType = profile.permission.billingType.toModel(),
        currentDevice = deviceModels.firstOrNull { it.id == currentDeviceId },
        devices = deviceModels,
        isNewBookNotificationsAllowed = profile.notifications.newBooks,
        isInterestingBookNotificationsAllowed = profile.notifications.interestingBooks,
        isTrialPeriodAvailable = profile.permission.trialPeriodAvailable,
    )
}

/**
 * The first four arguments are positional, so their order must follow the ProfileRequestDto
 * constructor.
 */
internal fun CompleteProfileEntity.toRequestDto() = ProfileRequestDto(
    user.firstName,
    user.lastName,
    profile.isMarketingAllowed,
    profile.isPublic,
    notifications = profile.notifications.toDto(),
)

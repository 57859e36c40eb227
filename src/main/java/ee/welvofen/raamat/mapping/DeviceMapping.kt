/*
 * Maps server device responses to entities and models, skipping devices without an id, and builds
 * the device request that carries the FCM id.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.user.DeviceEntity
import ee.welvofen.raamat.data.remote.dto.user.DeviceRequestDto
import ee.welvofen.raamat.data.remote.dto.user.DeviceResponseDto
import ee.welvofen.raamat.model.Device

/**
 * A null id gives null instead of an entity, and a null name becomes an empty string.
 */
fun DeviceResponseDto.toEntity(userId: String): DeviceEntity? =
    id?.let { DeviceEntity(it, userId, name ?: "") }

/**
 * Devices without an id are dropped, so the output can be shorter than the input.
 */
fun List<DeviceResponseDto>.toEntities(userId: String): List<DeviceEntity> =
    mapNotNull { it.toEntity(userId) }

fun DeviceEntity.toModel(): Device = Device(id, name)

fun List<DeviceEntity>.toModels(): List<Device> = map { it.toModel() }

fun DeviceResponseDto.toModel(): Device? =
    id?.let { Device(it, name ?: "") }

/**
 * Uses the same id filtering as toEntities.
 */
fun List<DeviceResponseDto>.toModelsDeviceResponseDto(): List<Device> =
    mapNotNull { it.toModel() }

/**
 * The caller supplies fcmId because Device has no field for it.
 */
fun Device.toRequest(fcmId: String): DeviceRequestDto =
    DeviceRequestDto(id, name, fcmId)

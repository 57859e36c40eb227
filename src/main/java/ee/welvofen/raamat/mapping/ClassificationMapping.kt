/*
 * Maps classifications from DTO to entity to model, and while doing so records each item's
 * position in the server list as a stored order.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.book.ClassificationEntity
import ee.welvofen.raamat.data.remote.dto.book.ClassificationResponseDto
import ee.welvofen.raamat.model.Classification

// mapping from dto to entity
fun ClassificationResponseDto.toEntity(order: Int): ClassificationEntity =
    ClassificationEntity(id, name, image_url, order)

/**
 * The order comes from each item's list index, so the third DTO gets order 2, and that server
 * order is what the stored order reflects.
 */
fun List<ClassificationResponseDto>.toEntities(): List<ClassificationEntity> =
    mapIndexed { index, classificationResponseDto -> classificationResponseDto.toEntity(index) }

// mapping from entity to model
fun ClassificationEntity.toModel(): Classification = Classification(id, name, imageUrl)

/**
 * The model omits the stored order, so callers must sort the entities first.
 */
fun List<ClassificationEntity>.toModels(): List<Classification> =
    map { classificationEntity -> classificationEntity.toModel() }

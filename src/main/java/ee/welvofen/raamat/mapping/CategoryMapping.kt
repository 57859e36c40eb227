/*
 * Copies category id and name from server DTOs to stored entities, and from entities to UI models.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.book.CategoryEntity
import ee.welvofen.raamat.data.remote.dto.book.CategoryResponseDto
import ee.welvofen.raamat.model.Category

// mapping from dto to entity
fun CategoryResponseDto.toEntity(): CategoryEntity = CategoryEntity(id, name)

/**
 * The output list keeps the input order and has one entity per DTO.
 */
fun List<CategoryResponseDto>.toEntities(): List<CategoryEntity> =
    map { categoryResponseDto -> categoryResponseDto.toEntity() }

// mapping from entity to model
fun CategoryEntity.toModel(): Category = Category(id, name)

/**
 * An empty entity list gives an empty model list.
 */
fun List<CategoryEntity>.toModels(): List<Category> = map { categoryEntity -> categoryEntity.toModel() }

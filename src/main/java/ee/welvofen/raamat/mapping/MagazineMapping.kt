/*
 * Maps magazines from the server DTO to the model and to the stored entity, and from the entity to
 * the model; only that last path carries a hash.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.magazine.MagazineEntity
import ee.welvofen.raamat.data.remote.dto.magazine.MagazineResponseDto
import ee.welvofen.raamat.model.Magazine

// mapping from dto to model
fun MagazineResponseDto.toModel(): Magazine = Magazine(id, title, picture_url, magazine_url, null)

/**
 * The distinct name keeps this overload apart from the entity-list toModels.
 */
fun List<MagazineResponseDto>.toModelsMagazineResponseDto(): List<Magazine> =
    map { magazineResponseDto -> magazineResponseDto.toModel() }

// mapping from dto to entity
fun MagazineResponseDto.toEntity(): MagazineEntity =
    MagazineEntity(id, title, picture_url, magazine_url, null)

/**
 * Entities built from DTOs start with a null hash, the same as models built from DTOs.
 */
fun List<MagazineResponseDto>.toEntities(): List<MagazineEntity> =
    map { magazineResponseDto -> magazineResponseDto.toEntity() }

// mapping from entity to model
fun MagazineEntity.toModel(): Magazine =
    Magazine(id, title, pictureUrl, magazineUrl, hash)

/**
 * Each model gets the hash stored on its entity, which may be null.
 */
fun List<MagazineEntity>.toModels(): List<Magazine> = map { magazineEntity -> magazineEntity.toModel() }

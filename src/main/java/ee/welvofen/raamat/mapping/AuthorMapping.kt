/*
 * Converts authors between network DTOs, database entities and models by copying id and name. The
 * list variants map each element.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.book.AuthorEntity
import ee.welvofen.raamat.data.remote.dto.book.AuthorResponseDto
import ee.welvofen.raamat.model.Author

fun AuthorResponseDto.toEntity(): AuthorEntity {
    return AuthorEntity(id, name)
}

fun List<AuthorResponseDto>.toEntities(): List<AuthorEntity> {
    return map { it.toEntity() }
}

fun AuthorEntity.toModel(): Author {
    return Author(id, name)
}

fun List<AuthorEntity>.toModels(): List<Author> {
    return map { it.toModel() }
}

fun AuthorResponseDto.toModel(): Author {
    return Author(id, name)
}

/**
 * This needs its own name because List<AuthorResponseDto> and List<AuthorEntity> erase to the same
 * JVM type.
 */
fun List<AuthorResponseDto>.toModelsAuthorResponseDto(): List<Author> {
    return map { it.toModel() }
}

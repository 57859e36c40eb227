/*
 * Converts bookmarks between the local entity, the server DTO and a Readium Locator, and the list
 * variants map each item in order.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.book.BookmarkEntity
import ee.welvofen.raamat.data.remote.dto.book.BookmarkDto
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

fun BookmarkEntity.toDto(): BookmarkDto =
    BookmarkDto(isbn, location, chapter, chapterIndex, timestamp)

fun List<BookmarkEntity>.toDtos(): List<BookmarkDto> = map { entity -> entity.toDto() }

/**
 * Each entity built from a DTO gets true as its last constructor argument.
 */
fun BookmarkDto.toEntity(): BookmarkEntity =
    BookmarkEntity(isbn, location, chapter, chapter_index, timestamp, true)

fun List<BookmarkDto>.toEntities(): List<BookmarkEntity> = map { dto -> dto.toEntity() }

/**
 * A null chapterIndex gives null, and the index is read straight from readingOrder, so it must be
 * in range; for example, index 2 and location 0.4 give the third link's locator at progression
 * 0.4.
 */
fun BookmarkEntity.toLocator(publication: Publication): Locator? =
    chapterIndex?.let { index -> publication.locatorFromLink(publication.readingOrder[index])?.copyWithLocations(progression = location) }

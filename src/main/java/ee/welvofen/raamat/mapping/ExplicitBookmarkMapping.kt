/*
 * Maps explicit bookmarks to and from the shared BookmarkDto, and resolves their saved position
 * against a publication's reading order.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.book.ExplicitBookmarkEntity
import ee.welvofen.raamat.data.remote.dto.book.BookmarkDto
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import timber.log.Timber

/**
 * Only the position fields go out, and isSynced is not sent.
 */
fun ExplicitBookmarkEntity.toDto(): BookmarkDto {
    return BookmarkDto(
        isbn = this.isbn,
        location = this.location,
        chapter = this.chapter,
        chapter_index = this.chapterIndex,
        timestamp = this.timestamp
    )
}

/**
 * Keeps the input order and produces one DTO per entity.
 */
fun List<ExplicitBookmarkEntity>.toDtos(): List<BookmarkDto> {
    return this.map { it.toDto() }
}

/**
 * A null chapterIndex gives null; an index outside readingOrder is logged and also gives null, and
 * otherwise the chapter link's locator gets progression set to location.
 */
fun ExplicitBookmarkEntity.toLocator(publication: Publication): Locator? = chapterIndex?.let { index ->
    try {
        // List indexing throws IndexOutOfBoundsException for a negative index or one at or past
        // the size, and the catch below handles that.
        publication.readingOrder[index]
    } catch (e: IndexOutOfBoundsException) {
        Timber.w(e, "Unable to convert ExplicitBookmarkEntity to Locator")
        // Returning null here skips the locator lookup in the chained let.
        null
    }?.let { publication.locatorFromLink(it)?.copyWithLocations(progression = location) }
}

/**
 * Bookmarks taken from the server are always marked isSynced = true.
 */
fun BookmarkDto.toExplicitBookmarkEntity(): ExplicitBookmarkEntity =
    ExplicitBookmarkEntity(
        isbn = isbn,
        location = location,
        chapter = chapter,
        chapterIndex = chapter_index,
        timestamp = timestamp,
        isSynced = true
    )

/**
 * Every entity produced here is marked synced, because each one comes from a server DTO.
 */
fun List<BookmarkDto>.toExplicitBookmarkEntities(): List<ExplicitBookmarkEntity> =
    map { it.toExplicitBookmarkEntity() }

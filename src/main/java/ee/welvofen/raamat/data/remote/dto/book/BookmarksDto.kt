/*
 * Serializable holder of two BookmarkDto lists; both non-null fields are required when decoding.
 */
package ee.welvofen.raamat.data.remote.dto.book

import kotlinx.serialization.Serializable

@Serializable
data class BookmarksDto(
    val implicit_bookmarks: List<BookmarkDto>,
    val bookmarks: List<BookmarkDto>
)

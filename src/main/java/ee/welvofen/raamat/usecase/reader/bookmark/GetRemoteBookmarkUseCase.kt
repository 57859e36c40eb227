/*
 * Fetches the server's implicit bookmark for one ISBN and maps it to an entity without saving it.
 */
package ee.welvofen.raamat.usecase.reader.bookmark

import dagger.Reusable
import ee.welvofen.raamat.data.local.entity.book.BookmarkEntity
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.book.BookmarksDto
import ee.welvofen.raamat.mapping.toEntity
import javax.inject.Inject

@Reusable
class GetRemoteBookmarkUseCase @Inject constructor(
    private val elisaService: ElisaService,
) {

    suspend operator fun invoke(isbn: String): BookmarkEntity? {
        // Both lists are empty, so the request carries no local bookmarks; service errors are not
        // caught here.
        val bookmarks = elisaService.syncBookmarks(BookmarksDto(emptyList(), emptyList()))

        return bookmarks.implicit_bookmarks
            .find { it.isbn == isbn }
            ?.toEntity()
    }

}

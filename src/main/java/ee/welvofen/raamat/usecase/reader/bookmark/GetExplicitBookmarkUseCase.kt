/*
 * Syncs bookmarks before reading the explicit bookmark from the local database, so the locator
 * includes server changes when the sync succeeds.
 */
package ee.welvofen.raamat.usecase.reader.bookmark

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookmarkDao
import ee.welvofen.raamat.mapping.toLocator
import javax.inject.Inject
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import timber.log.Timber

@Reusable
class GetExplicitBookmarkUseCase @Inject constructor(
    private val bookmarkDao: BookmarkDao,
    private val refreshBookmarksUseCase: RefreshBookmarksUseCase,
) {
    suspend operator fun invoke(isbn: String, publication: Publication): Locator? {
        // A failed sync is only logged, so the local copy is still returned.
        refreshBookmarks()
        return bookmarkDao.getExplicitBookmark(isbn)?.toLocator(publication)
    }

    private suspend fun refreshBookmarks() {
        val result = refreshBookmarksUseCase()
        // Only Failure is logged; any other result passes silently.
        if (result is RefreshBookmarksUseCase.Result.Failure) {
            Timber.i(result.error, "Bookmarks not synced with BE")
        }
    }
}

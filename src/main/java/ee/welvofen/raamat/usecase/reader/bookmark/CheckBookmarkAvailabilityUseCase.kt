/*
 * Returns the server bookmark's locator only when a local bookmark also exists and the server
 * timestamp is strictly later.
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
class CheckBookmarkAvailabilityUseCase @Inject constructor(
    private val bookmarkDao: BookmarkDao,
    private val getRemoteBookmarkUseCase: GetRemoteBookmarkUseCase,
) {
    // Returns the remote bookmark's locator only when it is newer than the local bookmark.
    suspend operator fun invoke(isbn: String, publication: Publication): Locator? =
        try {
            val remoteBookmark = getRemoteBookmarkUseCase(isbn)
            // This runs after the remote fetch, so having no local bookmark gives null even when
            // the server has one.
            val localBookmark = bookmarkDao.getBookmark(isbn) ?: return null
            // A missing timestamp on either side, or two equal timestamps, gives false.
            val isRemoteBookmarkNewer = remoteBookmark?.timestamp?.let { remoteTimestamp ->
                localBookmark.timestamp?.let { remoteTimestamp.isAfter(it) }
            } ?: false

            if (isRemoteBookmarkNewer) remoteBookmark?.toLocator(publication) else null
        } catch (e: Exception) {
            // Failures in the fetch, the DAO or the mapping are logged and give null.
            Timber.w(e)
            null
        }
}

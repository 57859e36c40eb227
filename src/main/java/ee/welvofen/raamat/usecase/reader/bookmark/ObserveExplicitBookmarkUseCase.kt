/*
 * Exposes a book's explicit bookmark as a stream of locators, mapping each database emission
 * against the same publication.
 */
package ee.welvofen.raamat.usecase.reader.bookmark

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookmarkDao
import ee.welvofen.raamat.mapping.toLocator
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

@Reusable
class ObserveExplicitBookmarkUseCase @Inject constructor(
    private val bookmarkDao: BookmarkDao,
) {
    operator fun invoke(isbn: String, publication: Publication): Flow<Locator?> =
        bookmarkDao
            .observeExplicitBookmark(isbn)
            .map {
                // A null emission stays null rather than ending the flow.
                it?.toLocator(publication)
            }
}

/*
 * Loads a publication for an isbn, picks a starting position and a snapshot of the reader
 * preferences, and stores them in InitDataRepository under that isbn. The returned Success carries
 * only the isbn and the preview flag, so the reader has to read the prepared data back from the
 * repository afterwards. Calling this first is what fills that entry.
 */
package ee.welvofen.raamat.usecase.reader

import dagger.Reusable
import ee.welvofen.raamat.data.local.InitDataRepository
import ee.welvofen.raamat.mapping.toLocator
import ee.welvofen.raamat.model.reader.ReaderInitData
import ee.welvofen.raamat.usecase.reader.bookmark.GetBookmarkUseCase
import ee.welvofen.raamat.usecase.reader.bookmark.GetRemoteBookmarkUseCase
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

@Reusable
class PrepareForNavigateToReaderUseCase @Inject constructor(
    private val initDataRepository: InitDataRepository,
    private val readPublicationUseCase: ReadPublicationUseCase,
    private val getBookmarkUseCase: GetBookmarkUseCase,
    private val observePreferencesUseCase: ObservePreferencesUseCase,
    private val getRemoteBookmarkUseCase: GetRemoteBookmarkUseCase,
) {

    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(isbn: String, isPreview: Boolean): Result {
        return try {
            val publicationResult = readPublicationUseCase(isbn, isPreview)
            when (publicationResult) {
                is ReadPublicationUseCase.Result.Failure -> {
                    Result.Failure(publicationResult.error)
                }

                is ReadPublicationUseCase.Result.Success -> {
                    val publication = publicationResult.publication
                    // Previews never resume from a bookmark. Otherwise a local bookmark takes
                    // priority, and the remote bookmark is fetched and mapped to a locator only
                    // when no local one exists. If neither is found, the locator is null.
                    val currentBookmarkLocator = if (isPreview) {
                        null
                    } else {
                        getBookmarkUseCase(isbn, publication)
                            ?: getRemoteBookmarkUseCase(isbn)?.toLocator(publication)
                    }

                    // Preferences are taken once through first(), which suspends until the flow
                    // emits; later preference changes do not alter the stored data.
                    val initData = ReaderInitData(
                        publication = publication,
                        locator = currentBookmarkLocator,
                        initialPreferences = observePreferencesUseCase().first(),
                    )
                    initDataRepository.put(isbn, initData)
                    Result.Success(isbn = isbn, isPreview = isPreview)
                }
            }
        } catch (e: CancellationException) {
            // Rethrows cancellation so that a cancelled caller is not reported as a Failure.
            throw e
        } catch (e: Exception) {
            // Any other exception, such as one from a bookmark lookup or from the repository,
            // becomes a Failure instead of propagating.
            Result.Failure(error = e)
        }
    }

    sealed class Result {
        data class Success(val isbn: String, val isPreview: Boolean) : Result()

        data class Failure(val error: Exception) : Result()
    }
}

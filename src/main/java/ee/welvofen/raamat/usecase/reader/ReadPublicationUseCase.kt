/*
 * Opens a locally stored book as a Readium Publication. It picks the preview or full file for an
 * ISBN, retrieves that file as an asset, parses it and wraps the outcome in a Result. Any
 * exception thrown on the way comes back as Result.Failure instead of propagating, including those
 * from the error() calls after a failed retrieval or open.
 */
package ee.welvofen.raamat.usecase.reader

import android.content.Context
import dagger.Reusable
import dagger.hilt.android.qualifiers.ApplicationContext
import ee.welvofen.raamat.service.FileService
import javax.inject.Inject
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.shared.util.http.DefaultHttpClient
import org.readium.r2.streamer.PublicationOpener
import org.readium.r2.streamer.parser.DefaultPublicationParser

@Reusable
class ReadPublicationUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fileService: FileService,
) {
    suspend operator fun invoke(isbn: String, isPreview: Boolean): Result =
        try {
            // isPreview only chooses which FileService file is opened, since one ISBN can have
            // both a preview and a full file.
            val bookFile = if (isPreview) fileService.getBookPreviewFile(isbn) else fileService.getBookFile(isbn)
            // One HTTP client is shared by both the asset retriever and the parser.
            val httpClient = DefaultHttpClient()
            val assetRetriever = AssetRetriever(context.contentResolver, httpClient)
            val asset = when (val retrieved = assetRetriever.retrieve(bookFile)) {
                is Try.Success -> retrieved.value
                is Try.Failure -> error("Unable to retrieve book asset with ISBN [$isbn]")
            }
            val publicationParser = DefaultPublicationParser(context, httpClient, assetRetriever, null)
            val publicationOpener = PublicationOpener(
                publicationParser,
            )
            val publication = when (val opened = publicationOpener.open(asset, allowUserInteraction = true)) {
                is Try.Success -> opened.value
                is Try.Failure -> {
                    // The asset retrieved above is closed here before throwing, because the catch
                    // block below does not release it.
                    asset.close()
                    error("Unable to retrieve publication with ISBN [$isbn]")
                }
            }
            Result.Success(publication)
        } catch (e: Exception) {
            Result.Failure(e)
        }

    /**
     * Success holds the opened publication; Failure holds the caught exception, such as the
     * IllegalStateException that error() throws.
     */
    sealed class Result {
        data class Success(val publication: Publication) : Result()

        data class Failure(val error: Exception) : Result()
    }
}

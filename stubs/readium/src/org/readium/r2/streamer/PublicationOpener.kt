// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.streamer): PublicationOpener — written from the app's calls
// only (ReadPublicationUseCase): hands the asset to the parser and reports failures as OpenError.
package org.readium.r2.streamer

import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.Asset
import org.readium.r2.streamer.parser.PublicationParser

class PublicationOpener(private val publicationParser: PublicationParser) {

    class OpenError(override val message: String, override val cause: Error? = null) : Error

    suspend fun open(asset: Asset, allowUserInteraction: Boolean): Try<Publication, OpenError> =
        when (val parsed = publicationParser.parse(asset)) {
            is Try.Success -> Try.success(parsed.value)
            is Try.Failure -> Try.failure(OpenError("Cannot open the publication: ${parsed.value.message}", parsed.value))
        }
}

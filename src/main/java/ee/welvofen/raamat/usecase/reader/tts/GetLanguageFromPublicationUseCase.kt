package ee.welvofen.raamat.usecase.reader.tts

import dagger.Reusable
import java.util.Locale
import javax.inject.Inject
import org.readium.r2.shared.publication.Publication

/**
 * Simple helper that gets the Locale from a [Publication] or defaults to et-EE.
 */
@Reusable
class GetLanguageFromPublicationUseCase @Inject constructor() {

    /**
     * Only the first listed language is used; with none listed, it falls back to et-EE.
     */
    operator fun invoke(publication: Publication): Locale =
        publication.metadata.languages.firstOrNull()?.let { Locale(it) } ?: Locale("et", "ee")
}

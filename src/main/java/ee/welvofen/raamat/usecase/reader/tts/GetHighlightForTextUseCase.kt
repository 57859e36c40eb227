package ee.welvofen.raamat.usecase.reader.tts

import android.graphics.Color
import dagger.Reusable
import javax.inject.Inject
import org.readium.r2.navigator.Decoration
import org.readium.r2.shared.publication.Locator

/**
 * Creates a [Decoration] that highlights a given [Locator] for TTS.
 */
@Reusable
class GetHighlightForTextUseCase @Inject constructor() {

    /**
     * A null locator gives no decoration; otherwise it returns a green highlight over that
     * locator.
     */
    operator fun invoke(locator: Locator?) = locator?.let {
        Decoration("", it, Decoration.Style.Highlight(Color.GREEN))
    }
}

/*
 * Saves EPUB navigator preferences by passing them to ReaderPreferences in one suspending call,
 * with nothing returned to the caller.
 */
package ee.welvofen.raamat.usecase.reader

import dagger.Reusable
import ee.welvofen.raamat.data.local.ReaderPreferences
import javax.inject.Inject
import org.readium.r2.navigator.epub.EpubPreferences

@Reusable
class SetPreferencesUseCase @Inject constructor(
    private val readerPreferences: ReaderPreferences,
) {
    suspend operator fun invoke(preferences: EpubPreferences) {
        readerPreferences.setPreferences(preferences)
    }
}

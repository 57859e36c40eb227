/*
 * Passes the EpubPreferences from ReaderPreferences straight through as a Flow;
 * PrepareForNavigateToReaderUseCase takes its first value as the reader's initial preferences.
 */
package ee.welvofen.raamat.usecase.reader

import dagger.Reusable
import ee.welvofen.raamat.data.local.ReaderPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import org.readium.r2.navigator.epub.EpubPreferences

@Reusable
class ObservePreferencesUseCase @Inject constructor(
    private val readerPreferences: ReaderPreferences,
) {

    operator fun invoke(): Flow<EpubPreferences> {
        return readerPreferences.observePreferences()
    }
}

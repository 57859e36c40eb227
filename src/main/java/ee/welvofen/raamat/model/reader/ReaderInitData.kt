/*
 * Implements InitData with every field required at construction, unlike DummyInitData, whose
 * fields all have defaults.
 */
package ee.welvofen.raamat.model.reader

import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

data class ReaderInitData(
    override val publication: Publication,
    override val locator: Locator?,
    override val initialPreferences: EpubPreferences,
) : InitData

/*
 * Declares what a reader starts from: a publication, an optional starting locator and initial EPUB
 * preferences.
 */
package ee.welvofen.raamat.model.reader

import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

interface InitData {
    val publication: Publication
    val locator: Locator?
    val initialPreferences: EpubPreferences
}

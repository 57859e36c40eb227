/*
 * Supplies an InitData whose defaults are a publication with a fixed identifier and empty title,
 * no starting locator and default EPUB preferences.
 */
package ee.welvofen.raamat.model.reader

import org.readium.r2.navigator.epub.EpubPreferences
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication

/**
 * Any field can be passed explicitly, and omitted ones keep these placeholder defaults.
 */
data class DummyInitData(
    override val publication: Publication = Publication(
        manifest = Manifest(
            metadata = Metadata(
                identifier = "DummyPublication",
                localizedTitle = LocalizedString("")
            )
        )
    ),
    override val locator: Locator? = null,
    override val initialPreferences: EpubPreferences = EpubPreferences()
) : InitData

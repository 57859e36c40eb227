// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.shared.publication.services): locateProgression — written from
// the app's call only (ReaderViewModel's progress slider).
package org.readium.r2.shared.publication.services

import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication

/** The locator at [totalProgression] (0..1) of the publication's text, or null without a reading order. */
fun Publication.locateProgression(totalProgression: Double): Locator? =
    find(totalProgression)?.let { (i, offset) -> locate(i, offset) }

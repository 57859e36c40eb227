/*
 * Reads a locator's progression and logs a warning when it is absent.
 */
package ee.welvofen.raamat.utils.extensions

import org.readium.r2.shared.publication.Locator

import timber.log.Timber

/**
 * The rename avoids a JVM signature clash with the getProgression function.
 */
@get:JvmName("progressionProperty")
val Locator.progression: Double? get() = getProgression()

fun Locator.getProgression(): Double? {
    return locations.progression.also {
        if (it == null) Timber.w("Progression is null")
    }
}

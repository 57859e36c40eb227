/*
 * Formats a whole number of seconds as hours, minutes and seconds text in the default locale.
 */
@file:JvmName("AudioPlayerContentsAdapterKt")

package ee.welvofen.raamat.ui.audioplayer.contents

import java.util.Locale
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Example: 3725 gives "1h 02m 05s". Hours are not wrapped at 24, so 90000 gives "25h 00m 00s".
 */
internal fun Int.formatDuration(): String = toDuration(DurationUnit.SECONDS).run {
    String.format(
        Locale.getDefault(),
        "%dh %02dm %02ds",
        inWholeHours,
        inWholeMinutes % 60,
        inWholeSeconds % 60
    )
}

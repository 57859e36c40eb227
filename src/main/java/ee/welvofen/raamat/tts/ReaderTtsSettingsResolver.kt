/*
 * Turns possibly partial Android TTS preferences into complete settings for EkiTtsEngine, filling
 * each gap first from the defaults, then from the publication, then from fixed values.
 */
package ee.welvofen.raamat.tts

import ee.welvofen.raamat.tts.eki.EkiTtsEngine
import java.util.Locale
import org.readium.navigator.media.tts.android.AndroidTtsDefaults
import org.readium.navigator.media.tts.android.AndroidTtsPreferences
import org.readium.navigator.media.tts.android.AndroidTtsSettings
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.util.Language

class ReaderTtsSettingsResolver(
    private val metadata: Metadata,
    private val defaults: AndroidTtsDefaults
) : EkiTtsEngine.SettingsResolver {

    override fun settings(preferences: AndroidTtsPreferences): AndroidTtsSettings {
        // Language falls back from the preference, to the defaults, to the publication's declared
        // language, to the device locale, so it is never null.
        val language = preferences.language
            ?: defaults.language
            ?: metadata.language
            ?: Language(Locale.getDefault())
        val voices = preferences.voices ?: emptyMap()
        // For example, a pitch left unset in both the preferences and the defaults resolves to
        // 1.0.
        val pitch = preferences.pitch ?: defaults.pitch ?: 1.0
        val speed = preferences.speed ?: defaults.speed ?: 1.0

        // The second argument is true only when the preferences themselves named a language, not
        // when the language came from a fallback.
        return AndroidTtsSettings(
            language,
            preferences.language != null,
            pitch,
            speed,
            voices
        )
    }
}

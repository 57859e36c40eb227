/*
 * Lists the reader's font choices, each pairing a string resource for its settings label with the
 * Readium FontFamily it selects.
 */
package ee.welvofen.raamat.model.reader

import ee.welvofen.raamat.R
import org.readium.r2.navigator.preferences.FontFamily

enum class Font(
    val nameStringRes: Int,
    val fontFamily: FontFamily?
) {
    /**
     * ORIGINAL has no family, so toFont maps null, and any family not listed below, back to it.
     */
    ORIGINAL(R.string.reader_settings_text_font_family_original, null),
    SERIF(R.string.reader_settings_text_font_family_serif, FontFamily.SERIF),
    SANS_SERIF(R.string.reader_settings_text_font_family_sans_serif, FontFamily.SANS_SERIF),
    CURSIVE(R.string.reader_settings_text_font_family_cursive, FontFamily.CURSIVE),
    FANTASY(R.string.reader_settings_text_font_family_fantasy, FontFamily.FANTASY),
    MONOSPACE(R.string.reader_settings_text_font_family_monospace, FontFamily.MONOSPACE),
    IA_WRITER_DUOSPACE(R.string.reader_settings_text_font_family_ia_writer_duospace, FontFamily.IA_WRITER_DUOSPACE),
    OPEN_DYSLEXIC(R.string.reader_settings_text_font_family_open_dyslexic, FontFamily.OPEN_DYSLEXIC);
}

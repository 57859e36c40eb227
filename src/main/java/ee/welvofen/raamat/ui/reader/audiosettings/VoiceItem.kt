/*
 * Pairs the voice id sent in VoiceIdCheck with the name shown for that voice.
 */
package ee.welvofen.raamat.ui.reader.audiosettings

data class VoiceItem(val voiceId: String, val voiceName: String)

/*
 * Builds the state of the reader's audio settings dialog from three stored values: speech speed,
 * the selected voice for the dialog's language, and the list of voices for that language. Each
 * value has its own collector, which saves it in a field and then calls updateState to rebuild the
 * whole state from the latest value of each. User events in trySend never change the state
 * directly. They write through the set use cases, and the new values come back through the
 * collectors. updateState also picks the first known voice when no usable voice is selected.
 */
package ee.welvofen.raamat.ui.reader.audiosettings

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.SPEED_DEFAULT
import ee.welvofen.raamat.SPEED_STEP
import ee.welvofen.raamat.TTS_SPEED_MAX
import ee.welvofen.raamat.TTS_SPEED_MIN
import ee.welvofen.raamat.usecase.firebase.LogFirebaseEventUseCase
import ee.welvofen.raamat.usecase.reader.preference.ObserveTtsVoiceIdUseCase
import ee.welvofen.raamat.usecase.reader.preference.ObserveTtsVoicesUseCase
import ee.welvofen.raamat.usecase.reader.preference.SetTtsVoiceIdUseCase
import ee.welvofen.raamat.usecase.reader.tts.ObserveTtsSpeedUseCase
import ee.welvofen.raamat.usecase.reader.tts.SetTtsSpeedUseCase
import ee.welvofen.raamat.utils.extensions.getOnEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ReaderAudioSettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val logFirebaseEventUseCase: LogFirebaseEventUseCase,
    private val setTtsSpeedUseCase: SetTtsSpeedUseCase,
    private val observeTtsSpeedUseCase: ObserveTtsSpeedUseCase,
    private val setTtsVoiceIdUseCase: SetTtsVoiceIdUseCase,
    private val observeTtsVoiceIdUseCase: ObserveTtsVoiceIdUseCase,
    private val observeTtsVoicesUseCase: ObserveTtsVoicesUseCase
) : ViewModel() {
    /**
     * The language from the navigation args keys both voice collectors and every voice write.
     */
    private val args = ReaderAudioSettingsDialogArgs.fromSavedStateHandle(savedStateHandle)

    private val _state = MutableStateFlow(ReaderAudioSettingsState())
    internal val state: Flow<ReaderAudioSettingsState> = _state

    /**
     * These fields hold the latest collected values. Until each flow first emits, they keep these
     * defaults.
     */
    private var speedValue: Float = SPEED_DEFAULT
    private var selectedVoiceId: String = ""
    private var voiceIds: List<String> = emptyList()

    /**
     * All three collectors run in viewModelScope, so their first emissions can arrive in any
     * order, and each one rebuilds the state with whatever the others have delivered so far.
     */
    init {
        observeTtsSpeed()
        observeVoiceId()
        observeVoices()
    }

    fun getState(): Flow<ReaderAudioSettingsState> {
        return state
    }

    /**
     * Every event is logged before it is dispatched. The handlers only write to storage.
     */
    fun trySend(event: ReaderAudioSettingsEvent) {
        Timber.i("trySend $event")
        logFirebaseEventUseCase(getOnEvent(event))
        when (event) {
            is ReaderAudioSettingsEvent.SpeedSliderDrag -> onSpeedSliderDrag(event.value)
            is ReaderAudioSettingsEvent.SpeedUpClick -> onSpeedUpClick()
            is ReaderAudioSettingsEvent.SpeedDownClick -> onSpeedDownClick()
            is ReaderAudioSettingsEvent.VoiceIdCheck -> onVoiceIdCheck(event.voiceId)
        }
    }

    private fun observeTtsSpeed() = viewModelScope.launch {
        observeTtsSpeedUseCase().collect { value ->
            speedValue = value
            updateState()
        }
    }

    private fun observeVoiceId() = viewModelScope.launch {
        observeTtsVoiceIdUseCase(language = args.language).collect { value ->
            selectedVoiceId = value ?: ""
            updateState()
        }
    }

    private fun observeVoices() = viewModelScope.launch {
        observeTtsVoicesUseCase(language = args.language)
            .distinctUntilChanged()
            .collect { value ->
                voiceIds = value
                updateState()
            }
    }

    private fun onSpeedDownClick() = viewModelScope.launch {
        // The speed is clamped at the lower bound: if one step down would fall below
        // TTS_SPEED_MIN, the minimum itself is written.
        val newValue = (speedValue - SPEED_STEP).takeIf { it >= TTS_SPEED_MIN } ?: TTS_SPEED_MIN
        setTtsSpeedUseCase(newValue)
    }

    private fun onVoiceIdCheck(voiceId: String) = viewModelScope.launch {
        setTtsVoiceIdUseCase(language = args.language, voiceId = voiceId)
    }

    private fun onSpeedUpClick() = viewModelScope.launch {
        // This mirrors the down step: a step that would exceed TTS_SPEED_MAX writes the maximum
        // instead.
        val newValue = (speedValue + SPEED_STEP).takeIf { it <= TTS_SPEED_MAX } ?: TTS_SPEED_MAX
        setTtsSpeedUseCase(newValue)
    }

    private fun onSpeedSliderDrag(value: Float) = viewModelScope.launch {
        // The slider value is written as given, without clamping here.
        setTtsSpeedUseCase(value)
    }

    private fun updateState() {
        // This must run before the copy. Any voice it picks is written asynchronously, so this
        // state still carries the old selection until the voice id collector emits.
        selectInitialVoice()
        _state.update {
            it.copy(
                speedValue = speedValue,
                voices = voiceIds
                    .filter { id -> getNamesMap().containsKey(id) }
                    .map { id -> VoiceItem(voiceId = id, voiceName = toSpeakerName(id)) },
                selectedVoiceId = selectedVoiceId
            )
        }
    }

    private fun selectInitialVoice() {
        val availableVoiceIds = voiceIds.filter { getNamesMap().containsKey(it) }
        // For example, with an empty selection and a list whose first known id is "eki-male", that
        // id is written. Because every emission calls this method, the same pick may be requested
        // again until the stored id comes back.
        if ((selectedVoiceId.isEmpty() || isVoiceIdNotAvailable(selectedVoiceId)) && availableVoiceIds.isNotEmpty()) {
            onVoiceIdCheck(availableVoiceIds.first())
        }
    }

    private fun isVoiceIdNotAvailable(voiceId: String?): Boolean {
        // Null or empty returns false, so the empty case is covered only by the separate isEmpty
        // check above.
        return !voiceId.isNullOrEmpty() && !getNamesMap().containsKey(voiceId)
    }

    private fun toSpeakerName(voiceId: String): String {
        // updateState passes only ids that are keys in the map, so the raw-id fallback is not
        // reached from there.
        return getNamesMap()[voiceId] ?: voiceId
    }

    /**
     * The map is rebuilt on every call, and keys match voice ids exactly, including case.
     */
    private fun getNamesMap(): Map<String, String> {
        return mapOf(
            "eki-male" to "Meelis",
            "eki-female" to "Pille",
            "et-ee-x-tms-local" to "Gustav",
            "en-US-language" to "Mia",
            "en-us-x-iob-local" to "Rose",
            "en-us-x-iog-local" to "Emma",
            "en-us-x-iol-local" to "Alex",
            "en-us-x-iom-local" to "Andrew",
            "en-us-x-tpc-local" to "Elizabeth",
            "en-us-x-tpd-local" to "Dan",
            "en-us-x-tpf-local" to "Olivia",
            "ru-RU-language" to "Елена",
            "ru-ru-x-dfc-local" to "Лидия",
            "ru-ru-x-ruc-local" to "Татьяна",
            "ru-ru-x-rud-local" to "Дмитрий",
            "ru-ru-x-rue-local" to "Галина",
            "ru-ru-x-ruf-local" to "Леонид"
        )
    }
}

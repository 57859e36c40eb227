/*
 * Gathers failures from the TTS navigator's content, the EkiTtsEngine, navigator creation and
 * session opening into one sealed Readium Error hierarchy, so callers can branch with a single
 * when. Each subclass derives its message and cause from what it wraps.
 */
package ee.welvofen.raamat.tts

import ee.welvofen.raamat.tts.eki.EkiTtsEngine
import org.readium.navigator.media.tts.TtsNavigator
import org.readium.navigator.media.tts.TtsNavigatorFactory
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.ThrowableError

sealed class TtsError(
    override val message: String,
    override val cause: Error? = null
) : Error {

    /**
     * Returns the same generic message for every subclass, whatever the message and cause.
     */
    fun toUserError(): java.lang.Error {
        return java.lang.Error("An error occured")
    }

    class ContentError(
        override val cause: TtsNavigator.Error.ContentError
    ) : TtsError(cause.message, cause.cause)

    /**
     * Network is split out from Other so that network failures can be handled apart from the
     * remaining engine errors.
     */
    sealed class EngineError(
        override val cause: EkiTtsEngine.Error
    ) : TtsError(cause.message, cause.cause) {

        class Network(
            override val cause: EkiTtsEngine.Error.Network
        ) : EngineError(cause)

        class Other(
            override val cause: EkiTtsEngine.Error
        ) : EngineError(cause)
    }

    /**
     * Unlike ContentError and EngineError, this passes the wrapped factory error itself as the
     * cause rather than that error's own cause.
     */
    class Initialization(
        override val cause: TtsNavigatorFactory.Error
    ) : TtsError(cause.message, cause)

    /**
     * The exception is kept as it is and is also wrapped in a ThrowableError as the cause, under a
     * fixed message.
     */
    class ServiceError(
        val exception: java.lang.Exception
    ) : TtsError(
        "Could not open session.",
        ThrowableError(exception)
    )
}

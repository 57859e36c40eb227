/*
 * Flow helpers: one limits how often values pass while always forwarding the newest, the other
 * derives a StateFlow from a StateFlow so the derived one holds a value at once.
 */
package ee.welvofen.raamat.utils.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlin.time.Duration

// Emits the latest value, then waits for the period before emitting the next one
inline fun <T> Flow<T>.throttleLatest(period: Duration): Flow<T> = flow {
    // Conflation lets upstream keep producing during the delay and keeps only the newest value, so
    // each emit after a pause is current.
    conflate().collect {
        emit(it)
        delay(period)
    }
}

inline fun <T, M> StateFlow<T>.mapStateIn(
    coroutineScope: CoroutineScope,
    crossinline transform: (T) -> M
): StateFlow<M> = map { transform(it) }
    .stateIn(coroutineScope, SharingStarted.Eagerly, transform(this.value))

package ee.welvofen.raamat.utils.utils

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * One instance, so the use case that sets the state and the ones that observe it share it.
 */
@Singleton
class SplashManager @Inject constructor() {
    private val _ended = MutableStateFlow(false)
    val ended: Flow<Boolean> = _ended

    fun set(ended: Boolean) {
        _ended.value = ended
    }
}

package ee.welvofen.raamat.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SharedHomeViewModel : ViewModel() {

    /**
     * Conflated channel: the latest tab request is kept until a collector receives it.
     */
    private val _action = Channel<Tabs>(Channel.CONFLATED)
    val action: Flow<Tabs> = _action.receiveAsFlow()

    fun setLibraryTab() {
        _action.trySend(Tabs.Library)
    }

    sealed class Tabs {
        data object Library : Tabs()
    }
}

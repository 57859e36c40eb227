package ee.welvofen.raamat.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SharedHomeViewModel : ViewModel() {

    /**
     * Rendezvous channel: trySend drops the tab request unless a collector is already waiting.
     */
    private val _action = Channel<Tabs>()
    val action: Flow<Tabs> = _action.receiveAsFlow()

    fun setLibraryTab() {
        _action.trySend(Tabs.Library)
    }

    sealed class Tabs {
        data object Library : Tabs()
    }
}

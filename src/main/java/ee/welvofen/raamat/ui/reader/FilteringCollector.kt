package ee.welvofen.raamat.ui.reader

import kotlinx.coroutines.flow.FlowCollector

// Passes only false values on to the downstream collector.
internal class FilteringCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Drops only Boolean true; non-Boolean values always pass through.
        if (value == true) {
            return
        }

        collector.emit(value)
    }
}

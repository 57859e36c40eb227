/*
 * Wraps a Boolean flow so that collectors receive only its false values, by wrapping each
 * downstream collector in a FilteringCollector.
 */
package ee.welvofen.raamat.ui.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilteringFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(FilteringCollector(collector))
    }
}

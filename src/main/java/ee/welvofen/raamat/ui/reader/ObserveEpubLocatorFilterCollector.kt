/*
 * Wraps a locator FlowCollector so that downstream code sees only locators whose locations carry a
 * position, and drops the rest without emitting.
 */
package ee.welvofen.raamat.ui.reader

import kotlinx.coroutines.flow.FlowCollector
import org.readium.r2.shared.publication.Locator

class ObserveEpubLocatorFilterCollector(
    private val collector: FlowCollector<Locator>
) : FlowCollector<Locator> {

    override suspend fun emit(value: Locator) {
        // Only pass on locators that carry a position
        if (value.locations.position != null) {
            collector.emit(value)
        }
    }
}

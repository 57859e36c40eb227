/*
 * Wraps each collector of an upstream locator flow in ObserveEpubLocatorFilterCollector, so only
 * positioned locators pass; each collect call collects upstream again.
 */
package ee.welvofen.raamat.ui.reader

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.readium.r2.shared.publication.Locator

class ObserveEpubLocatorFilterFlow(
    private val upstream: Flow<Locator>
) : Flow<Locator> {

    override suspend fun collect(collector: FlowCollector<Locator>) {
        upstream.collect(ObserveEpubLocatorFilterCollector(collector))
    }
}

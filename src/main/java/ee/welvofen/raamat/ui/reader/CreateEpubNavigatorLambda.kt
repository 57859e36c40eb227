/*
 * Turns ReaderInitData into a new EpubNavigatorFragment, using a factory from ReaderFragment that
 * is seeded with the publication, the start locator and the initial preferences.
 */
package ee.welvofen.raamat.ui.reader

import ee.welvofen.raamat.model.reader.ReaderInitData
import org.readium.r2.navigator.epub.EpubNavigatorFragment

internal class CreateEpubNavigatorLambda(
    private val readerFragment: ReaderFragment
) : (ReaderInitData) -> EpubNavigatorFragment {
    override fun invoke(readerInitData: ReaderInitData): EpubNavigatorFragment {
        val factory = readerFragment.createEpubNavigatorFactory(
            readerInitData.publication,
            readerInitData.locator,
            readerInitData.initialPreferences
        )
        // The fragment is created by class name with the activity's class loader, so
        // requireActivity throws if the reader fragment is not attached.
        return factory.instantiate(
            readerFragment.requireActivity().classLoader,
            EpubNavigatorFragment::class.java.name
        ) as EpubNavigatorFragment
    }
}

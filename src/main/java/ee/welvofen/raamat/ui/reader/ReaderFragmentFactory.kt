/*
 * Supplies fragments from the held init data: for ReaderInitData, each instantiate call returns
 * what the injected EPUB navigator factory builds, whatever class name was requested.
 */
package ee.welvofen.raamat.ui.reader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import ee.welvofen.raamat.model.reader.InitData
import ee.welvofen.raamat.model.reader.ReaderInitData

import org.readium.r2.navigator.epub.EpubNavigatorFragment

class ReaderFragmentFactory(
    private val initData: InitData,
    private val epubFragmentFactory: (ReaderInitData) -> EpubNavigatorFragment
) : FragmentFactory() {

    // Any other init data gets an empty placeholder fragment, whatever class is requested.
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (initData) {
            is ReaderInitData -> {
                // The smart cast lets the init data go to the factory as ReaderInitData.
                epubFragmentFactory(initData)
            }
            else -> Fragment()
        }
    }
}

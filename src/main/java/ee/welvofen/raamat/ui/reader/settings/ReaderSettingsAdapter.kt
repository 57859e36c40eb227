/*
 * Supplies the two reader settings pages for a ViewPager2: text settings at position 0 and colours
 * at position 1.
 */
package ee.welvofen.raamat.ui.reader.settings

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ReaderSettingsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    /**
     * Each request builds a new fragment, and any position outside 0..1 throws.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ReaderSettingsTextFragment()
        1 -> ReaderSettingsColorsFragment()
        else -> throw IllegalArgumentException("Position must be in the range 0..1")
    }
}

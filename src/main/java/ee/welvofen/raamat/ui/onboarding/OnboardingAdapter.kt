/*
 * Supplies the four onboarding pages to a ViewPager2: a top-books page first, then three image
 * pages, each built the same way from its own raw resource, title and body.
 */
package ee.welvofen.raamat.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import ee.welvofen.raamat.R
import ee.welvofen.raamat.ui.onboarding.image.OnboardingImageFragment
import ee.welvofen.raamat.ui.onboarding.image.OnboardingImageFragmentArgs
import ee.welvofen.raamat.ui.onboarding.topbooks.OnboardingTopBooksFragment

class OnboardingAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Must match the branches in createFragment; any larger count would reach the exception.
     */
    override fun getItemCount() = 4

    /**
     * Each call builds a new fragment.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OnboardingTopBooksFragment()
        1 -> fragment2()
        2 -> fragment3()
        3 -> fragment4()
        else -> throw IllegalArgumentException("Position must be in the range 0..3")
    }

    private fun fragment2(): OnboardingImageFragment {
        val fragment = OnboardingImageFragment()
        val args = OnboardingImageFragmentArgs(
            R.raw.onboarding_2,
            R.string.onboarding_2_title,
            R.string.onboarding_2_body,
        )
        // Arguments go in a bundle rather than a constructor, so the framework can recreate the
        // fragment with them.
        fragment.arguments = args.toBundle()
        return fragment
    }

    private fun fragment3(): OnboardingImageFragment {
        val fragment = OnboardingImageFragment()
        val args = OnboardingImageFragmentArgs(
            R.raw.onboarding_3,
            R.string.onboarding_3_title,
            R.string.onboarding_3_body,
        )
        fragment.arguments = args.toBundle()
        return fragment
    }

    private fun fragment4(): OnboardingImageFragment {
        val fragment = OnboardingImageFragment()
        val args = OnboardingImageFragmentArgs(
            R.raw.onboarding_4,
            R.string.onboarding_4_title,
            R.string.onboarding_4_body,
        )
        fragment.arguments = args.toBundle()
        return fragment
    }
}

/*
 * Shows one onboarding page from its navigation arguments: once the view exists, it plays the raw
 * resource as an animation in the image view and fills the title and body text from two string
 * resources.
 */
package ee.welvofen.raamat.ui.onboarding.image

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.OnboardingImageFragmentBinding
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle

@AndroidEntryPoint(Fragment::class)
class OnboardingImageFragment : Hilt_OnboardingImageFragment(
    R.layout.onboarding_image_fragment,
) {

    private val args: OnboardingImageFragmentArgs by navArgs()
    private val binding: OnboardingImageFragmentBinding by viewLifecycle(OnboardingImageFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is built from the created view, so views are filled here rather than earlier
        // in the lifecycle.
        setupViews()
    }

    private fun setupViews() {
        binding.imageView.setAnimation(args.imageRes)
        binding.titleView.text = getString(args.titleRes)
        binding.bodyView.text = getString(args.bodyRes)
    }
}

/*
 * Shows the reader settings as a bottom sheet whose pages sit behind tabs. When the view is
 * created, the pager gets its adapter with swiping off, then a mediator links the tab strip to the
 * pager and titles each tab from a string array by position.
 */
package ee.welvofen.raamat.ui.reader.settings

import android.os.Bundle
import android.view.View

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.ReaderSettingsDialogBinding
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import ee.welvofen.raamat.widget.RoundedCornersBottomSheetDialogFragment

@AndroidEntryPoint(RoundedCornersBottomSheetDialogFragment::class)
class ReaderSettingsDialog : Hilt_ReaderSettingsDialog(R.layout.reader_settings_dialog) {
    private val binding: ReaderSettingsDialogBinding by viewLifecycle(ReaderSettingsDialogBinding::bind)

    private val adapter: ReaderSettingsAdapter by viewLifecycle {
        ReaderSettingsAdapter(this)
    }

    private fun setupViews() {
        binding.pager.apply {
            // Swiping is off, so pages change only by tapping tabs.
            isUserInputEnabled = false
            adapter = this@ReaderSettingsDialog.adapter
        }

        // Runs after the adapter is set, because attaching the mediator requires the pager to
        // already have one.
        setupTabLayout()
    }

    private fun setupTabLayout() {
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = resources.getStringArray(R.array.reader_settings_tabs)[position]
        }.attach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}

/*
 * Displays users as a paged grid where tapping an item navigates to that user's details.
 * onViewCreated first wires the toolbar, column count and adapter, then collects the view model's
 * items stream and hands each PagingData to the adapter. The binding and adapter are scoped to the
 * view lifecycle, so the collection runs in the view lifecycle scope and stops with them.
 */
package ee.welvofen.raamat.ui.user.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import ee.welvofen.raamat.R
import ee.welvofen.raamat.databinding.UserListFragmentBinding
import ee.welvofen.raamat.ui.user.adapter.UserItem
import ee.welvofen.raamat.ui.user.adapter.UserPagingAdapter
import ee.welvofen.raamat.utils.extensions.navigateTo
import ee.welvofen.raamat.utils.extensions.navigateUp
import ee.welvofen.raamat.utils.extensions.fragment.viewLifecycle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.math.floor

@AndroidEntryPoint(Fragment::class)
class UserListFragment : Hilt_UserListFragment(R.layout.user_list_fragment) {
    private val viewModel: UserListViewModel by viewModels()
    private val binding by viewLifecycle(UserListFragmentBinding::bind)
    private val adapter by viewLifecycle {
        UserPagingAdapter {
            navigateToUserDetails(it.id)
        }
    }

    private fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { navigateUp() }
        (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = calculateSpanCount()
        binding.recyclerView.adapter = adapter
    }

    // Number of grid columns that fit across the screen width
    private fun calculateSpanCount(): Int =
        floor(resources.displayMetrics.widthPixels / resources.getDimension(R.dimen.grid_14x)).toInt()

    private suspend fun onItems(items: PagingData<UserItem>) {
        adapter.submitData(items)
    }

    private fun navigateToUserDetails(userId: String) {
        navigateTo(UserListFragmentDirections.userDetails(userId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a still-suspended submitData when a newer PagingData arrives,
            // so only the latest generation is shown.
            viewModel.items.collectLatest(::onItems)
        }
    }
}

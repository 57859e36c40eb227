/*
 * Exposes a paged list of readers of the book whose isbn comes from the navigation arguments, with
 * each User turned into a UserItem for display.
 */
package ee.welvofen.raamat.ui.user.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import ee.welvofen.raamat.model.User
import ee.welvofen.raamat.ui.user.adapter.UserItem
import ee.welvofen.raamat.ui.user.adapter.toItem
import ee.welvofen.raamat.usecase.book.ObserveReadersUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@HiltViewModel
class UserListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    observeReadersUseCase: ObserveReadersUseCase,
) : ViewModel() {

    private val args = UserListFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Each page is mapped item by item, and cachedIn keeps loaded pages in viewModelScope so a
     * recreated view reuses them instead of loading again.
     */
    val items: Flow<PagingData<UserItem>> = observeReadersUseCase(args.isbn)
        .map { pagingData: PagingData<User> -> pagingData.map { item -> item.toItem() } }
        .cachedIn(viewModelScope)
}

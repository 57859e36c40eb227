/*
 * Builds the library screen's list from three observed streams (popular category, popular books
 * and classifications) and starts three refreshes once, when the ViewModel is created. Each
 * observer coroutine stores the latest value in a private field and then calls updateState.
 * updateState rebuilds the whole item list from those fields and pushes it into the state flow.
 * Refresh failures never touch the state; they go out as one-off ShowError actions on a channel.
 * Every coroutine runs in viewModelScope, so all of them stop when the ViewModel is cleared.
 */
package ee.welvofen.raamat.ui.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.Category
import ee.welvofen.raamat.model.Classification
import ee.welvofen.raamat.ui.book.BookItemCategory
import ee.welvofen.raamat.ui.book.toItems
import ee.welvofen.raamat.ui.book.toItem
import ee.welvofen.raamat.usecase.book.ObserveClassificationsUseCase
import ee.welvofen.raamat.usecase.book.ObservePopularBooksUseCase
import ee.welvofen.raamat.usecase.book.ObservePopularCategoryUseCase
import ee.welvofen.raamat.usecase.book.RefreshCategoriesUseCase
import ee.welvofen.raamat.usecase.book.RefreshClassificationsUseCase
import ee.welvofen.raamat.usecase.book.RefreshPopularBooksUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class LibraryViewModel @Inject constructor(
    private val observePopularCategoryUseCase: ObservePopularCategoryUseCase,
    private val observePopularBooksUseCase: ObservePopularBooksUseCase,
    private val refreshPopularBooksUseCase: RefreshPopularBooksUseCase,
    private val observeClassificationsUseCase: ObserveClassificationsUseCase,
    private val refreshClassificationsUseCase: RefreshClassificationsUseCase,
    private val refreshCategoriesUseCase: RefreshCategoriesUseCase
) : ViewModel() {

    /**
     * These fields hold the latest emitted values so that updateState can combine them; they stay
     * null or empty until the first emission.
     */
    private var popularCategory: Category? = null
    private val _state = MutableStateFlow(LibraryState())
    /**
     * Exposed as a read-only Flow so that only this class can change the state.
     */
    val state: Flow<LibraryState> = _state
    /**
     * This is a default rendezvous channel, so send suspends until the screen collects the action,
     * and receiveAsFlow hands each action to only one collector.
     */
    private val _action = Channel<LibraryAction>()
    val action = _action.receiveAsFlow()
    private var popularBooks = listOf<Book>()
    private var classifications = listOf<Classification>()

    /**
     * The observers are launched before the refreshes so that their collectors are already running
     * when refreshed data is written.
     */
    init {
        observePopularCategory()
        observePopularBooks()
        observeClassifications()

        refreshClassifications()
        refreshPopularBooks()
        refreshCategories()
    }

    private fun observePopularCategory() = viewModelScope.launch {
        observePopularCategoryUseCase().collect {
            popularCategory = it
            updateState()
        }
    }

    private fun observePopularBooks() = viewModelScope.launch {
        observePopularBooksUseCase("").collect {
            popularBooks = it
            updateState()
        }
    }

    private fun observeClassifications() = viewModelScope.launch {
        observeClassificationsUseCase().collect {
            classifications = it
            updateState()
        }
    }

    private fun refreshPopularBooks() = viewModelScope.launch {
        val result = refreshPopularBooksUseCase()
        // Only a Failure result produces an error action; any other non-Success result is ignored.
        if (result != RefreshPopularBooksUseCase.Result.Success) {
            when (result) {
                is RefreshPopularBooksUseCase.Result.Failure -> _action.send(LibraryAction.ShowError(result.error))
                else -> Unit
            }
        }
    }

    private fun refreshCategories() = viewModelScope.launch {
        val result = refreshCategoriesUseCase()
        if (result != RefreshCategoriesUseCase.Result.Success) {
            when (result) {
                is RefreshCategoriesUseCase.Result.Failure -> _action.send(LibraryAction.ShowError(result.error))
                else -> Unit
            }
        }
    }

    private fun refreshClassifications() = viewModelScope.launch {
        val result = refreshClassificationsUseCase()
        if (result != RefreshClassificationsUseCase.Result.Success) {
            when (result) {
                is RefreshClassificationsUseCase.Result.Failure -> _action.send(LibraryAction.ShowError(result.error))
                else -> Unit
            }
        }
    }

    /**
     * The list is rebuilt from scratch on each emission, so the order in which the three sources
     * emit does not matter; only the latest value of each is used.
     */
    private fun updateState() {
        val items: MutableList<LibraryState.Item> = mutableListOf()
        // Nothing is shown until classifications arrive, even if popular books are already known;
        // for example, 3 classifications give 4 items: the title row holding the popular books,
        // then 3 classification items.
        if (classifications.isNotEmpty()) {
            // If the category is missing, the title row is still added with an empty name rather
            // than dropped.
            val categoryName = popularCategory?.name ?: ""
            items.add(LibraryState.Item.Title(categoryName, popularBooks.toItems(BookItemCategory.POPULAR)))
            items.addAll(classifications.map { LibraryState.Item.Classification(it.toItem()) })
        }
        // toList copies the mutable builder, so the emitted state holds its own list.
        _state.update { state -> state.copy(items = items.toList()) }
    }
}

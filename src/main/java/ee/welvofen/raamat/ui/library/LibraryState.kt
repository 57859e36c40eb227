/*
 * Immutable state holding an ordered list of rows, each either a category title with its books or
 * one classification; empty by default.
 */
package ee.welvofen.raamat.ui.library

import ee.welvofen.raamat.ui.book.BookItem
import ee.welvofen.raamat.ui.book.ClassificationItem

data class LibraryState(
    val items: List<Item> = emptyList()
) {

    /**
     * Sealed, so a when over rows can cover both kinds without an else branch.
     */
    sealed class Item {

        data class Title(
            val popularCategoryName: String,
            val popularBooks: List<BookItem>
        ) : Item()

        data class Classification(
            val classification: ClassificationItem
        ) : Item()
    }
}

package ee.welvofen.raamat.data.local.entity.book

import androidx.room.DatabaseView
import androidx.room.Embedded

/**
 * The book table under the other names the book queries read it by.
 */
@DatabaseView(viewName = "book_details", value = "SELECT * FROM book")
data class BookDetailsView(@Embedded val book: BookEntity)

@DatabaseView(viewName = "books", value = "SELECT * FROM book")
data class BooksView(@Embedded val book: BookEntity)

/*
 * Builds the navigation directions that leave the library screen. Each factory returns a
 * NavDirections object that pairs a destination action id with an argument Bundle. Book details
 * passes the isbn under "isbn", the book list passes its type under "type", and search passes no
 * arguments.
 */
package ee.welvofen.raamat.ui.library

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R
import ee.welvofen.raamat.ui.book.list.BookListType
import java.io.Serializable

class LibraryFragmentDirections private constructor() {
  public companion object {
    public fun bookDetails(isbn: String): NavDirections = BookDetails(isbn)

    public fun bookList(type: BookListType): NavDirections = BookList(type)

    public fun search(): NavDirections = ActionOnlyNavDirections(R.id.search)
  }

  private data class BookDetails(
    public val isbn: String
  ) : NavDirections {
    public override val actionId: Int = R.id.bookDetails

    /**
     * A new Bundle is built on every read, so changes to one returned bundle never reach the next.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("isbn", this.isbn)
        return result
      }
  }

  private data class BookList(
    public val type: BookListType
  ) : NavDirections {
    public override val actionId: Int = R.id.bookList

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored as a
        // Parcelable. If BookListType implements neither, the exception is thrown when the
        // arguments are read, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(BookListType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookListType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(BookListType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}

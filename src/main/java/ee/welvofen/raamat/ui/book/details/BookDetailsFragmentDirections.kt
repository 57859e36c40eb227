/*
 * Builds the navigation actions that leave the book details screen. Each companion factory wraps
 * its arguments in a private data class implementing NavDirections. That class's actionId names
 * the target destination, and its arguments getter packs the fields into a Bundle. Callers pass
 * the returned NavDirections to the navigation controller. Because the concrete classes are
 * private, the factories are the only way to create them, and being data classes, two actions with
 * equal arguments compare equal.
 */
package ee.welvofen.raamat.ui.book.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R
import ee.welvofen.raamat.ui.book.list.BookListType
import ee.welvofen.raamat.ui.dashboard.UserBookType
import java.io.Serializable

/**
 * The private constructor stops instances of the outer class, so only the companion factories are
 * used.
 */
class BookDetailsFragmentDirections private constructor() {
  /**
   * Every field is written to the Bundle even when left at its default of 0 or null, so each key
   * is always present. A null message is stored as a null string entry rather than left out.
   */
  private data class Alert(
    val requestCode: Int,
    val iconRes: Int = 0,
    val iconTint: Int = 0,
    val titleRes: Int = 0,
    val messageRes: Int = 0,
    val message: String? = null,
    val positiveButtonRes: Int = 0,
    val negativeButtonRes: Int = 0
  ) : NavDirections {
    override val actionId: Int = R.id.alert

    /**
     * A fresh Bundle is built on each read, so changing a returned bundle never alters the action
     * itself.
     */
    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putInt("requestCode", requestCode)
      bundle.putInt("iconRes", iconRes)
      bundle.putInt("iconTint", iconTint)
      bundle.putInt("titleRes", titleRes)
      bundle.putInt("messageRes", messageRes)
      bundle.putString("message", message)
      bundle.putInt("positiveButtonRes", positiveButtonRes)
      bundle.putInt("negativeButtonRes", negativeButtonRes)
      return bundle
    }
  }

  private data class BookActions(
    val isOpen: Boolean,
    val isFavorite: Boolean,
    val isCompleted: Boolean,
    val canOpen: Boolean,
    val userBookType: UserBookType? = null
  ) : NavDirections {
    override val actionId: Int = R.id.bookActions

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putBoolean("isOpen", isOpen)
      bundle.putBoolean("isFavorite", isFavorite)
      bundle.putBoolean("isCompleted", isCompleted)
      bundle.putBoolean("canOpen", canOpen)
      // The check runs on the declared class, not the value, so every instance takes the same
      // branch. Parcelable is tested first, so a type that is both is stored as Parcelable. The
      // nullable casts let a null userBookType be stored as a null entry.
      if (Parcelable::class.java.isAssignableFrom(UserBookType::class.java)) {
        bundle.putParcelable("userBookType", this.userBookType as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(UserBookType::class.java)) {
        bundle.putSerializable("userBookType", this.userBookType as Serializable?)
      }
      return bundle
    }
  }

  /**
   * BookDetails, BookReview, BookReviews and UserList all carry a single isbn string under the key
   * "isbn" and differ only in their action id.
   */
  private data class BookDetails(
    val isbn: String
  ) : NavDirections {
    override val actionId: Int = R.id.bookDetails

    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putString("isbn", isbn)
      return bundle
    }
  }

  private data class BookList(
    val type: BookListType
  ) : NavDirections {
    override val actionId: Int = R.id.bookList

    override val arguments: Bundle get() {
      val bundle = Bundle()
      // Here type is non-null, so the casts are non-nullable.
      if (Parcelable::class.java.isAssignableFrom(BookListType::class.java)) {
        bundle.putParcelable("type", this.type as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BookListType::class.java)) {
        bundle.putSerializable("type", this.type as Serializable)
      } else {
        // The exception is raised when arguments is read, not when bookList is called.
        throw UnsupportedOperationException(BookListType::class.java.getName() +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }
  }

  private data class BookReview(
    val isbn: String
  ) : NavDirections {
    override val actionId: Int = R.id.bookReview

    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putString("isbn", isbn)
      return bundle
    }
  }

  private data class BookReviews(
    val isbn: String
  ) : NavDirections {
    override val actionId: Int = R.id.bookReviews

    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putString("isbn", isbn)
      return bundle
    }
  }

  private data class UserList(
    val isbn: String
  ) : NavDirections {
    override val actionId: Int = R.id.userList

    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putString("isbn", isbn)
      return bundle
    }
  }

  private data class UserDetails(
    val userId: String
  ) : NavDirections {
    override val actionId: Int = R.id.userDetails

    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putString("userId", userId)
      return bundle
    }
  }

  /**
   * The file size arrives as an already formatted string and is passed through unchanged.
   */
  private data class ConfirmDownload(
    val fileSize: String
  ) : NavDirections {
    override val actionId: Int = R.id.confirmDownload

    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putString("fileSize", fileSize)
      return bundle
    }
  }

  /**
   * CancelDownload and DeleteAudiobook share the "bookTitle" key but target different action ids.
   */
  private data class CancelDownload(
    val bookTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.cancelDownload

    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putString("bookTitle", bookTitle)
      return bundle
    }
  }

  private data class DeleteAudiobook(
    val bookTitle: String
  ) : NavDirections {
    override val actionId: Int = R.id.deleteAudiobook

    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putString("bookTitle", bookTitle)
      return bundle
    }
  }

  companion object {
    fun bookActions(
      isOpen: Boolean,
      isFavorite: Boolean,
      isCompleted: Boolean,
      canOpen: Boolean,
      userBookType: UserBookType? = null
    ): NavDirections = BookActions(isOpen, isFavorite, isCompleted, canOpen, userBookType)

    /**
     * The default values here match those of Alert, so omitted arguments still land in the Bundle
     * as 0 or null.
     */
    fun alert(
      requestCode: Int,
      iconRes: Int = 0,
      iconTint: Int = 0,
      titleRes: Int = 0,
      messageRes: Int = 0,
      message: String? = null,
      positiveButtonRes: Int = 0,
      negativeButtonRes: Int = 0
    ): NavDirections = Alert(requestCode, iconRes, iconTint, titleRes, messageRes,
        message, positiveButtonRes, negativeButtonRes)

    fun bookDetails(isbn: String): NavDirections = BookDetails(isbn)

    fun bookReview(isbn: String): NavDirections = BookReview(isbn)

    fun bookList(type: BookListType): NavDirections = BookList(type)

    fun bookReviews(isbn: String): NavDirections = BookReviews(isbn)

    fun userList(isbn: String): NavDirections = UserList(isbn)

    /**
     * This is the only factory keyed by a user id rather than an isbn or a title.
     */
    fun userDetails(userId: String): NavDirections = UserDetails(userId)

    fun confirmDownload(fileSize: String): NavDirections = ConfirmDownload(fileSize)

    fun cancelDownload(bookTitle: String): NavDirections = CancelDownload(bookTitle)

    fun deleteAudiobook(bookTitle: String): NavDirections = DeleteAudiobook(bookTitle)
  }
}

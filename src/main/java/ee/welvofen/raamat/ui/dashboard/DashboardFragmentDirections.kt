/*
 * Builds the navigation actions the dashboard screen can trigger. Each companion factory wraps its
 * arguments in a private NavDirections class. That class's actionId names the destination, and its
 * arguments getter copies the fields into a Bundle under fixed string keys. Callers only receive
 * NavDirections, so these key strings must match what the receiving destinations read. Actions
 * that carry no arguments use ActionOnlyNavDirections. The private constructor means only the
 * companion factories are used.
 */
package ee.welvofen.raamat.ui.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ee.welvofen.raamat.R
import ee.welvofen.raamat.ui.book.list.BookListType
import java.io.Serializable

class DashboardFragmentDirections private constructor() {
  /**
   * Parameters left at 0 or null are still written, so the destination reads 0 or a null message
   * rather than finding a key missing. For example, alert(requestCode = 5) yields requestCode 5
   * and 0 for every other int key.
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
     * This is a getter, so each read builds a new Bundle from the current field values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("requestCode", this.requestCode)
        result.putInt("iconRes", this.iconRes)
        result.putInt("iconTint", this.iconTint)
        result.putInt("titleRes", this.titleRes)
        result.putInt("messageRes", this.messageRes)
        result.putString("message", this.message)
        result.putInt("positiveButtonRes", this.positiveButtonRes)
        result.putInt("negativeButtonRes", this.negativeButtonRes)
        return result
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

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isOpen", this.isOpen)
        result.putBoolean("isFavorite", this.isFavorite)
        result.putBoolean("isCompleted", this.isCompleted)
        result.putBoolean("canOpen", this.canOpen)
        // The runtime type check picks the Bundle method. An enum UserBookType fails the
        // Parcelable test and falls through to putSerializable, because Java enums are
        // Serializable. A type that is neither would leave the userBookType key unwritten. A null
        // value is stored under whichever key is chosen.
        if (Parcelable::class.java.isAssignableFrom(UserBookType::class.java)) {
          result.putParcelable("userBookType", this.userBookType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserBookType::class.java)) {
          result.putSerializable("userBookType", this.userBookType as Serializable?)
        }
        return result
      }
  }

  private data class BookDetails(
    val isbn: String
  ) : NavDirections {
    override val actionId: Int = R.id.bookDetails

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("isbn", this.isbn)
        return result
      }
  }

  private data class BookList(
    val type: BookListType
  ) : NavDirections {
    override val actionId: Int = R.id.bookList

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BookListType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BookListType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Unlike BookActions, a BookListType that is neither Parcelable nor Serializable makes
          // reading arguments throw instead of skipping the key.
          throw UnsupportedOperationException("${BookListType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class Magazine(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.magazine

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  companion object {
    fun alert(
      requestCode: Int,
      iconRes: Int = 0,
      iconTint: Int = 0,
      titleRes: Int = 0,
      messageRes: Int = 0,
      message: String? = null,
      positiveButtonRes: Int = 0,
      negativeButtonRes: Int = 0
    ): NavDirections = Alert(requestCode, iconRes, iconTint, titleRes, messageRes, message,
        positiveButtonRes, negativeButtonRes)

    fun library(): NavDirections = ActionOnlyNavDirections(R.id.library)

    fun bookList(type: BookListType): NavDirections = BookList(type)

    fun bookDetails(isbn: String): NavDirections = BookDetails(isbn)

    fun bookActions(
      isOpen: Boolean,
      isFavorite: Boolean,
      isCompleted: Boolean,
      canOpen: Boolean,
      userBookType: UserBookType? = null
    ): NavDirections = BookActions(isOpen, isFavorite, isCompleted, canOpen, userBookType)

    fun userProfileVoucher(): NavDirections = ActionOnlyNavDirections(R.id.userProfileVoucher)

    fun magazine(id: String): NavDirections = Magazine(id)
  }
}

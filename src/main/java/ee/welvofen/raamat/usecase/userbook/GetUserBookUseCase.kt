/*
 * Assembles a UserBook for one ISBN by first reading the stored profile, then querying the
 * user-book, book and category DAOs with that profile's user id and the ISBN. Unlike
 * GetOpenUserBookUseCase, it also fills favorite and completed. A missing profile or any thrown
 * exception produces UserBook.EMPTY.
 */
package ee.welvofen.raamat.usecase.userbook

import dagger.Reusable
import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.CategoryDao
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.mapping.UserBook
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.UserBook
import javax.inject.Inject
import timber.log.Timber

@Reusable
class GetUserBookUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val categoryDao: CategoryDao,
    private val userBookDao: UserBookDao,
    private val bookDao: BookDao,
) {

    suspend operator fun invoke(isbn: String): UserBook {
        try {
            // The profile supplies the user id for all three user-book queries and the permission
            // copied into the result; with no profile, nothing further is queried.
            val profile = profileDao.getProfile() ?: return UserBook.EMPTY

            return UserBook(
                openBookDownloadState = userBookDao.getOpenBook(
                    userId = profile.user.id,
                    isbn = isbn
                )?.downloadState?.toModel(),
                favorite = userBookDao.getFavoriteBook(
                    userId = profile.user.id,
                    isbn = isbn
                ),
                completed = userBookDao.getCompletedBook(
                    userId = profile.user.id,
                    isbn = isbn
                ),
                book = bookDao.getBook(isbn = isbn),
                permission = profile.profile.permission,
                freeBookCategory = categoryDao.getBookCategory(
                    categoryId = "FRE",
                    isbn = isbn
                )
            )
        } catch (exception: Exception) {
            // Logged at warning level only; the error is not rethrown, so callers get the same
            // EMPTY result as when there is no profile.
            Timber.w(exception)

            return UserBook.EMPTY
        }
    }
}

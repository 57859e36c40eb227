/*
 * Builds a UserBook for one ISBN from local DAOs by reading the stored profile, then the open-book
 * download state, the book row and a category lookup; favorite and completed are always null here.
 * A missing profile or any thrown exception yields UserBook.EMPTY.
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
class GetOpenUserBookUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val categoryDao: CategoryDao,
    private val userBookDao: UserBookDao,
    private val bookDao: BookDao,
) {

    suspend operator fun invoke(isbn: String): UserBook {
        try {
            // Without a profile there is no user id to query by, so EMPTY is returned before any
            // other DAO is called.
            val profile = profileDao.getProfile() ?: return UserBook.EMPTY

            return UserBook(
                openBookDownloadState = userBookDao.getOpenBook(
                    userId = profile.user.id,
                    isbn = isbn
                )?.downloadState?.toModel(),
                favorite = null,
                completed = null,
                book = bookDao.getBook(isbn = isbn),
                permission = profile.profile.permission,
                freeBookCategory = categoryDao.getBookCategory(
                    categoryId = "FRE",
                    isbn = isbn
                )
            )
        } catch (exception: Exception) {
            // The exception is logged as a warning and not rethrown, so callers get the same EMPTY
            // result as when there is no profile.
            Timber.w(exception)

            return UserBook.EMPTY
        }
    }
}

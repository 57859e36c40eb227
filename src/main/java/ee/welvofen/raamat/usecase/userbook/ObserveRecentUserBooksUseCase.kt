/*
 * Merges three per-user UserBookDao streams into one Result of open, favorite and completed Book
 * lists, each mapped with toModels; the open query is not given the limit.
 */
package ee.welvofen.raamat.usecase.userbook

import dagger.Reusable
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.mapping.toModels
import ee.welvofen.raamat.model.Book
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Reusable
class ObserveRecentUserBooksUseCase @Inject constructor(
    private val userBookDao: UserBookDao
) {
    data class Result(
        val open: List<Book>,
        val favorite: List<Book>,
        val completed: List<Book>
    )

    /**
     * combine emits nothing until all three flows have emitted once, and after that emits a new
     * Result whenever any one of them changes.
     */
    operator fun invoke(userId: String, limit: Int): Flow<Result> = combine(
        userBookDao.observeRecentOpenBooks(userId),
        userBookDao.observeRecentFavoriteBooks(userId, limit),
        userBookDao.observeRecentCompletedBooks(userId, limit),
    ) { open, favorite, completed ->
        Result(
            open = open.toModels(),
            favorite = favorite.toModels(),
            completed = completed.toModels()
        )
    }
}

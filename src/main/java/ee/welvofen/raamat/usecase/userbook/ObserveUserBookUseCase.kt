/*
 * Builds a live UserBook for one ISBN by combining several database flows with the signed-in
 * profile's permission. The profile is read once per call, and if there is none the result is an
 * empty flow. The download state comes from a channel flow that relays the stored open-book state.
 * If the download manager already holds the audiobook, that flow first records and sends Done.
 * While the state is PROGRESS, it switches to a ratio of downloaded bytes over the stored book
 * size.
 */
package ee.welvofen.raamat.usecase.userbook

import androidx.media3.exoplayer.offline.DownloadManager

import dagger.Reusable

import ee.welvofen.raamat.data.local.BookDao
import ee.welvofen.raamat.data.local.CategoryDao
import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.data.local.entity.userbook.OpenBookEntity
import ee.welvofen.raamat.mapping.UserBook
import ee.welvofen.raamat.mapping.toEntity
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.DownloadState
import ee.welvofen.raamat.model.UserBook
import ee.welvofen.raamat.utils.extensions.isAudioBookDownloaded
import ee.welvofen.raamat.utils.extensions.observeAudiobookBytesDownloaded

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@Reusable
class ObserveUserBookUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val userBookDao: UserBookDao,
    private val categoryDao: CategoryDao,
    private val bookDao: BookDao,
    private val downloadManager: DownloadManager,
    private val updateOpenBookDownloadStateUseCase: UpdateOpenBookDownloadStateUseCase
) {

    /**
     * Observe a user book.
     */
    @Suppress("OPT_IN_USAGE")
    suspend operator fun invoke(isbn: String): Flow<UserBook> {
        // The permission is taken from this one profile read, so later profile changes do not
        // reach this flow. Combine emits only after all five sources have emitted at least once.
        return profileDao.getProfile()?.let { userAndProfile ->
            combine(
                observeOpenBookDownloadState(userAndProfile.user.id, isbn),
                userBookDao.observeFavoriteBook(userAndProfile.user.id, isbn),
                userBookDao.observeCompletedBook(userAndProfile.user.id, isbn),
                bookDao.observeBook(isbn),
                categoryDao.observeBookCategory(isbn, "FRE")
            ) { downloadState, favoriteBook, completedBook, book, category ->
                UserBook(
                    openBookDownloadState = downloadState,
                    favorite = favoriteBook,
                    completed = completedBook,
                    book = book,
                    permission = userAndProfile.profile.permission,
                    freeBookCategory = category
                )
            }
        } ?: emptyFlow()
    }

    /**
     * Observe the downloaded open book state.
     */
    private fun observeOpenBookDownloadState(userId: String, isbn: String): Flow<DownloadState?> {
        return channelFlow {
            // This check runs once, when collection starts, and puts Done ahead of whatever the
            // database holds.
            if (downloadManager.isAudioBookDownloaded(isbn)) {
                updateOpenBookDownloadStateUseCase(isbn, DownloadState.Done)
                send(DownloadState.Done.toEntity())
            }

            // A missing open-book row becomes null, which is passed on as a null download state.
            userBookDao.observeOpenBook(userId = userId, isbn = isbn)
                .map { it?.downloadState }
                .collectLatest { state -> send(state) }
        }.transformLatest { downloadState ->
            emitAll(
                if (downloadState == OpenBookEntity.DownloadState.PROGRESS) {
                    // Because transformLatest is used, a new stored state cancels this inner flow,
                    // so byte tracking stops once the state leaves PROGRESS.
                    val totalDownloadSize = bookDao.observeBookSize(isbn)
                    val downloaded = downloadManager.observeAudiobookBytesDownloaded(isbn)

                    // For example, 50 bytes downloaded of a size of 200 gives 0.25. A null or zero
                    // size yields 0 instead of dividing.
                    combine(totalDownloadSize, downloaded) { size, down ->
                        DownloadState.Progress(
                            if (size != null && size != 0L) down.toFloat().div(size) else 0f
                        )
                    }
                } else {
                    // Every other state, including null, is mapped straight to its model and
                    // emitted once.
                    flowOf(downloadState?.toModel())
                }
            )
        }
    }
}

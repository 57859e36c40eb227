/*
 * Runs as a WorkManager job that uploads the current user's open, favourite and completed books to
 * the remote service, each mapped to a request entry. The service's response goes to
 * ReplaceUserBooksUseCase together with the user id and the stored downloading ISBN. The stored
 * ISBN is then cleared, and any exception leads to a retry.
 */
package ee.welvofen.raamat.usecase.userbook

import androidx.hilt.work.HiltWorker
import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.book.UserBooksRequestDto
import ee.welvofen.raamat.mapping.toUserBookRequestDto

import timber.log.Timber

/**
 * Worker for user books synchronisation.
 */
@HiltWorker
class SyncUserBooksWorker @AssistedInject constructor(
    @Assisted val context: Context,
    @Assisted params: WorkerParameters,
    private val profileDao: ProfileDao,
    private val userBooksDao: UserBookDao,
    private val elisaService: ElisaService,
    private val replaceUserBooksUseCase: ReplaceUserBooksUseCase,
    private val getDownloadingBookIsbnUseCase: GetDownloadingBookIsbnUseCase,
    private val updateDownloadingBookIsbnUseCase: UpdateDownloadingBookIsbnUseCase
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            // Without a stored profile or user there is nothing to sync, so the job ends as
            // successful rather than being retried.
            val userId = profileDao.getProfile()?.user?.id ?: return Result.success()
            val request = UserBooksRequestDto(
                open = userBooksDao.findOpenBooks(userId).map { it.sync.toUserBookRequestDto() },
                favorites = userBooksDao.findFavoriteBooks(userId).map { it.sync.toUserBookRequestDto() },
                completed = userBooksDao.findCompletedBooks(userId).map { it.sync.toUserBookRequestDto() }
            )
            val result = elisaService.syncUserBooks(request)
            val downloadingIsbn = getDownloadingBookIsbnUseCase()
            replaceUserBooksUseCase(userId, result, downloadingIsbn)
            // Null removes the downloading-book data from SharedPreferences; this runs only once
            // the replace step has finished without throwing.
            updateDownloadingBookIsbnUseCase(null)

            Result.success()
        } catch (exception: Exception) {
            Timber.w(exception)

            // A throw from any step, the DAO reads included, leaves the stored ISBN in place and
            // lets WorkManager run the job again.
            Result.retry()
        }
    }
}

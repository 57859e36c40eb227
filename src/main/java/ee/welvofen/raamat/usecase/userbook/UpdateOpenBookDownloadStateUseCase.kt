/*
 * Sets the download state of one open book of the current user, converting the model value to its
 * entity form. Any exception is only logged, so callers never receive it.
 */
package ee.welvofen.raamat.usecase.userbook

import dagger.Reusable

import ee.welvofen.raamat.data.local.ProfileDao
import ee.welvofen.raamat.data.local.UserBookDao
import ee.welvofen.raamat.mapping.toEntity
import ee.welvofen.raamat.model.DownloadState

import javax.inject.Inject

import timber.log.Timber

/**
 * Update download state of opened book.
 */
@Reusable
class UpdateOpenBookDownloadStateUseCase @Inject constructor(
    private val profileDao: ProfileDao,
    private val userBookDao: UserBookDao
) {

    suspend operator fun invoke(isbn: String, downloadState: DownloadState) {
        try {
            val userId = profileDao.getUserId()

            // Without a stored user id, nothing is updated.
            if (userId != null) {
                userBookDao.updateOpenBookDownloadState(userId, isbn, downloadState.toEntity())
            }
        } catch (exception: Exception) {
            Timber.w(exception)
        }
    }
}

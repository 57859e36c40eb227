package ee.welvofen.raamat.usecase.audioplayer

import androidx.media3.datasource.cache.Cache
import dagger.Reusable
import ee.welvofen.raamat.model.Profile
import ee.welvofen.raamat.usecase.user.ObserveProfileUseCase
import ee.welvofen.raamat.utils.extensions.deleteChaptersCache
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

@Reusable
class DeleteCacheIfNecessary @Inject constructor(
    private val cache: Cache,
    private val profileUseCase: ObserveProfileUseCase,
) {
    suspend operator fun invoke() {
        // Only the first profile emission is taken, so the call ends instead of following later
        // updates; an empty flow or a null permission returns without touching the cache.
        val permission = profileUseCase()
            .firstOrNull()?.permission ?: return

        if (permission is Profile.Permission.Full && permission is Profile.Permission.Voucher) return
        // The cache call is moved to the IO dispatcher, so a caller on the main thread is not
        // blocked by it.
        withContext(Dispatchers.IO) {
            cache.deleteChaptersCache(emptyList())
        }
    }
}

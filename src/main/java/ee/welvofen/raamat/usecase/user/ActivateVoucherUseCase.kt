/*
 * Activates a voucher code through the remote service, then refreshes the profile, and reports the
 * outcome as a sealed Result. An exception from either call becomes Failure, so Failure can also
 * follow an accepted voucher when only the refresh throws.
 */
package ee.welvofen.raamat.usecase.user

import dagger.Reusable

import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.data.remote.dto.user.ActivateVoucherRequestDto

import javax.inject.Inject

@Reusable
class ActivateVoucherUseCase @Inject constructor(
    private val refreshProfileUseCase: RefreshProfileUseCase,
    private val elisaService: ElisaService
) {

    suspend operator fun invoke(code: String): Result {
        return try {
            elisaService.activateVoucher(ActivateVoucherRequestDto(code = code))
            refreshProfileUseCase()

            Result.Success
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    sealed class Result {
        data class Failure(val error: Exception) : Result()
        data object Success : Result()
    }
}

/*
 * Loads the onboarding payload from the remote service in one request and maps its book and
 * magazine lists into model types, returning both together or the caught exception as a Result.
 */
package ee.welvofen.raamat.usecase.onboarding

import dagger.Reusable
import ee.welvofen.raamat.data.remote.ElisaService
import ee.welvofen.raamat.mapping.toModelsBookResponseDto
import ee.welvofen.raamat.mapping.toModelsMagazineResponseDto
import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.Magazine
import javax.inject.Inject

@Reusable
class GetOnboardingDataUseCase @Inject constructor(
    private val elisaService: ElisaService
) {
    sealed class Result {
        data class Success(
            val books: List<Book>,
            val magazines: List<Magazine>
        ) : Result()

        data class Failure(val error: Exception) : Result()
    }

    suspend operator fun invoke(): Result {
        try {
            val onboardingDto = elisaService.getOnboarding()

            return Result.Success(
                books = onboardingDto.books.toModelsBookResponseDto(),
                magazines = onboardingDto.magazines.toModelsMagazineResponseDto()
            )
        } catch (error: Exception) {
            // Any Exception from the request or from either mapping ends up here, so callers never
            // get a Success holding only one list.
            return Result.Failure(error)
        }
    }
}

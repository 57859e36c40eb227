package ee.welvofen.raamat.usecase.user

import javax.inject.Inject

class IsNameValidUseCase @Inject constructor() {

    /**
     * Both names must hold more than whitespace.
     */
    operator fun invoke(firstName: String, lastName: String): Boolean =
        firstName.isNotBlank() && lastName.isNotBlank()
}

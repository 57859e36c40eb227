/*
 * Streams one user by id, mapping each emitted row to the model and passing null through when the
 * DAO emits null.
 */
package ee.welvofen.raamat.usecase.user

import dagger.Reusable
import ee.welvofen.raamat.data.local.UserDao
import ee.welvofen.raamat.mapping.toModel
import ee.welvofen.raamat.model.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Reusable
class ObserveUserUseCase @Inject constructor(
    private val userDao: UserDao,
) {

    operator fun invoke(id: String): Flow<User?> {
        return userDao.observeUser(id).map { it?.toModel() }
    }
}

package ee.welvofen.raamat.data.local.entity.user

/**
 * Only profilePictureUrl may be null; the names are never null but may be empty.
 */
data class UserEntity(
    val id: String,
    val firstName: String,
    val lastName: String,
    val profilePictureUrl: String?
)

package ee.welvofen.raamat.data.local.entity.book

/**
 * Stores only an id and a name; neither field is nullable.
 */
data class AuthorEntity(
    val id: Long,
    val name: String
)

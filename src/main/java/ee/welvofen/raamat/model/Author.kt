/*
 * Immutable author record pairing a numeric id with a name.
 */
package ee.welvofen.raamat.model

data class Author(
    val id: Long,
    val name: String,
)

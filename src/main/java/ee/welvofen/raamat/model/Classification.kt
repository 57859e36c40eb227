/*
 * Immutable classification record with an id, a name and an optional image URL.
 */
package ee.welvofen.raamat.model

data class Classification(
    val id: Long,
    val name: String,
    val imageUrl: String?,
)

/*
 * Value pairing a category's string id with its name.
 */
package ee.welvofen.raamat.model

data class Category(
    val id: String,
    val name: String,
)

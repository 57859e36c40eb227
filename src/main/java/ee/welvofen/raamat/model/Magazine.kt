/*
 * Holds a magazine's id, title, picture and content URLs, and a nullable hash.
 */
package ee.welvofen.raamat.model

data class Magazine(
    val id: String,
    val title: String,
    val pictureUrl: String,
    val magazineUrl: String,
    val hash: String?
)

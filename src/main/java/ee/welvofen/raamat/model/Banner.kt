/*
 * Immutable banner record pairing a Type with a target string and a URL.
 */
package ee.welvofen.raamat.model

data class Banner(
    val id: Long,
    val type: Type,
    val target: String,
    val url: String,
) {
    enum class Type {
        CATEGORY, BOOK, URL
    }
}

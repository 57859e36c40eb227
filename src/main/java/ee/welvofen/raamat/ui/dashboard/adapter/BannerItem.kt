/*
 * Holds one banner's id and the image URL it shows.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

data class BannerItem(
    val id: Long,
    val url: String
)

/*
 * Turns dashboard banners into stored entities and entities into models. Banners with unrecognised
 * types are dropped.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.local.entity.banner.BannerEntity
import ee.welvofen.raamat.data.remote.dto.book.DashboardResponseDto
import ee.welvofen.raamat.model.Banner

fun DashboardResponseDto.Banner.toEntity(order: Int): BannerEntity {
    return BannerEntity(
        type = type,
        target = target,
        url = file,
        order = order
    )
}

fun List<DashboardResponseDto.Banner>.toEntities(): List<BannerEntity> {
    // The list position becomes the order, so the first banner gets 0 and the stored order matches
    // the response.
    return mapIndexed { index, banner -> banner.toEntity(index) }
}

fun BannerEntity.toModel(): Banner? {
    // Any other type string returns null, and toModels drops it through mapNotNull. For example,
    // "video" yields no banner, while "isbn" becomes BOOK.
    val bannerType = when (type) {
        "url" -> Banner.Type.URL
        "isbn" -> Banner.Type.BOOK
        "category" -> Banner.Type.CATEGORY
        else -> return null
    }

    return Banner(
        id = id,
        type = bannerType,
        target = target,
        url = url
    )
}

fun List<BannerEntity>.toModels(): List<Banner> {
    return mapNotNull { it.toModel() }
}

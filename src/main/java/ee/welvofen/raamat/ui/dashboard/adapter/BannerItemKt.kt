/*
 * Maps model Banners to BannerItems field by field, and JvmName sets the class name Java sees.
 */
@file:JvmName("BannerItemKt")

package ee.welvofen.raamat.ui.dashboard.adapter

import ee.welvofen.raamat.model.Banner

fun Banner.toItem(): BannerItem {
    return BannerItem(
        id = id,
        url = url
    )
}

fun List<Banner>.toItems(): List<BannerItem> {
    return map { it.toItem() }
}

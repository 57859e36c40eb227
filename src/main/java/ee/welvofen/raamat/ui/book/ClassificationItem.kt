/*
 * UI model for a classification, copied field by field from the model; the image URL may be null.
 */
package ee.welvofen.raamat.ui.book

import ee.welvofen.raamat.model.Classification

data class ClassificationItem(
    val id: Long,
    val name: String,
    val imageUrl: String?,
)

fun Classification.toItem() =
    ClassificationItem(
        id = id,
        name = name,
        imageUrl = imageUrl,
    )

fun List<Classification>.toItems() = map(Classification::toItem)

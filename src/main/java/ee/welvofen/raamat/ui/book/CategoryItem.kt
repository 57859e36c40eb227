/*
 * Plain id-and-name model for the UI, copied from a Category.
 */
package ee.welvofen.raamat.ui.book

import ee.welvofen.raamat.model.Category

data class CategoryItem(
    val id: String,
    val name: String,
)

fun Category.toItem() = CategoryItem(id, name)

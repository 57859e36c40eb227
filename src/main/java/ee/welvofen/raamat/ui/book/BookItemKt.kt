/*
 * Converts domain Book and Magazine objects into BookItem tiles. Books take a category and holder
 * type chosen by the caller. Magazines are fixed to MAGAZINE, SIMPLE and EBOOK, with zero rating
 * and reviews, no author, and their id stored in isbn.
 */
@file:JvmName("BookItemKt")

package ee.welvofen.raamat.ui.book

import ee.welvofen.raamat.model.Book
import ee.welvofen.raamat.model.Magazine
import java.math.BigDecimal

fun Book.toItem(
    category: BookItemCategory = BookItemCategory.NONE,
    holderType: ItemType,
    isActive: Boolean = true,
): BookItem = BookItem(
    isbn = this.isbn,
    type = this.type,
    title = this.title,
    pictureUrl = this.pictureUrl,
    rating = this.rating,
    nrOfReviews = this.nrOfReviews,
    authorName = this.mainAuthor?.name,
    isActive = isActive,
    category = category,
    itemType = holderType
)

/**
 * isActive is not passed through here, so every item in the list keeps the default true.
 */
fun List<Book>.toItems(
    category: BookItemCategory = BookItemCategory.NONE,
    holderType: ItemType = ItemType.SIMPLE
): List<BookItem> = map { it.toItem(category, holderType) }

fun Magazine.toItem(): BookItem =
    BookItem(
        isbn = this.id,
        type = Book.Type.EBOOK,
        title = this.title,
        pictureUrl = this.pictureUrl,
        rating = BigDecimal.ZERO,
        nrOfReviews = 0,
        authorName = null,
        category = BookItemCategory.MAGAZINE,
        itemType = ItemType.SIMPLE
    )

fun List<Magazine>.toBookItemsMagazine(): List<BookItem> = map { it.toItem() }

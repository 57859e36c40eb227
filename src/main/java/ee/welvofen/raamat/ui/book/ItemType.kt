/*
 * Layout kinds an adapter can use to pick a book view holder.
 */
package ee.welvofen.raamat.ui.book

enum class ItemType {
    SIMPLE,
    DETAILED,
    ROW_BOOK,
}

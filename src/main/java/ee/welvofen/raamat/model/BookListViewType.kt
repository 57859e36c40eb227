/*
 * Lists the two view types for a book list: grid or row.
 */
package ee.welvofen.raamat.model

enum class BookListViewType {
    GRID, ROW
}

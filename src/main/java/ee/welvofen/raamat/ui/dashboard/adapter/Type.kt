/*
 * Names the dashboard row kinds, one constant per DashboardItem subtype.
 */
package ee.welvofen.raamat.ui.dashboard.adapter

internal enum class Type {
    USER_BOOKS,
    DETAILED_CATEGORY_BOOKS,
    SIMPLE_CATEGORY_BOOKS,
    BANNERS,
    CLASSIFICATIONS,
    ACTIONS,
    MAGAZINES,
}

/*
 * Holds the book and magazine lists to display, both starting empty.
 */
package ee.welvofen.raamat.ui.onboarding.topbooks

import ee.welvofen.raamat.ui.book.BookItem

data class OnboardingTopBooksState(
    val books: List<BookItem> = emptyList(),
    val magazines: List<BookItem> = emptyList(),
)

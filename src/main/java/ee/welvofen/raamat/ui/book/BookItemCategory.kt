/*
 * Maps a Category id code to a tile category, and unknown ids fall back to NONE. No id maps to
 * MAGAZINE, so only Magazine.toItem sets it.
 */
package ee.welvofen.raamat.ui.book

import ee.welvofen.raamat.model.Category

enum class BookItemCategory {
    AUDIO_BOOK, POPULAR, FREE, MAGAZINE,NONE,ENGLISH,NEW,ELISA;

    companion object {
        fun getBookItemCategory(category: Category): BookItemCategory {
            return when (category.id) {
                "POP" -> POPULAR
                "AUD" -> AUDIO_BOOK
                "FRE" -> FREE
                "ELI" -> ELISA
                "ING" -> ENGLISH
                "NEW" -> NEW
                else -> NONE
            }
        }
    }
}

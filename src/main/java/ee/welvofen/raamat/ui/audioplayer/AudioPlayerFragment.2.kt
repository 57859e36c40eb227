package ee.welvofen.raamat.ui.audioplayer

/**
 * Two distinct codes that tell the full-access and limited-access book-end cases apart.
 */
private const val BOOK_END_FULL_ACCESS = 1
private const val BOOK_END_LIMITED_ACCESS = 2

/*
 * Holds the chapters the contents dialog shows, which stay empty until the first chapter list
 * arrives.
 */
package ee.welvofen.raamat.ui.audioplayer.contents

import ee.welvofen.raamat.model.BookContent

data class AudioPlayerContentsState(
    val chapters: List<BookContent> = listOf()
)

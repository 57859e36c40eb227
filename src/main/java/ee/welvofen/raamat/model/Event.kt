/*
 * Describes a timed session tagged with listening or reading type.
 */
package ee.welvofen.raamat.model

import java.time.ZonedDateTime

data class Event(
    val type: Type,
    val data: Data,
) {
    /**
     * Identifies the item and the session's zoned start and end.
     */
    data class Data(
        val isbnOrId: String,
        val start: ZonedDateTime,
        val end: ZonedDateTime
    )

    enum class Type {
        AUDIOBOOK_LISTENING,
        MAGAZINE_READING,
        EBOOK_READING
    }
}

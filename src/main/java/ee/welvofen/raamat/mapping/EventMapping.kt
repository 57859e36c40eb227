/*
 * Turns an Event into the request DTO by writing its type as a string and putting isbnOrId into
 * either the isbn or the id field.
 */
package ee.welvofen.raamat.mapping

import ee.welvofen.raamat.data.remote.dto.EventsRequestDto
import ee.welvofen.raamat.model.Event

fun Event.toEventRequestDto(): EventsRequestDto = EventsRequestDto(
    when (type) {
        Event.Type.EBOOK_READING -> "ebook_reading"
        Event.Type.AUDIOBOOK_LISTENING -> "audiobook_listening"
        Event.Type.MAGAZINE_READING -> "magazine_reading"
    },
    EventsRequestDto.Data(
        isbn = if (type != Event.Type.MAGAZINE_READING) data.isbnOrId else null,
        id = if (type == Event.Type.MAGAZINE_READING) data.isbnOrId.toInt() else null,
        start = data.start,
        end = data.end
    )
)

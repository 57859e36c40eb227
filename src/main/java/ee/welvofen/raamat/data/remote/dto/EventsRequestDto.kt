/*
 * Defines a serializable request body that pairs a type string with a payload holding an optional
 * isbn or id and a required start and end time.
 */
package ee.welvofen.raamat.data.remote.dto

import ee.welvofen.raamat.utils.utils.ZonedDateTimeSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@Serializable
data class EventsRequestDto(
    val type: String,
    val data: Data
) {

    /**
     * The opt-in is required because EncodeDefault is experimental; start and end have no
     * defaults, so every Data must supply both.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class Data(
        // Optional fields are left out of the request when null
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val isbn: String? = null,
        @EncodeDefault(EncodeDefault.Mode.NEVER)
        val id: Int? = null,
        @Serializable(with = ZonedDateTimeSerializer::class)
        val start: ZonedDateTime,
        @Serializable(with = ZonedDateTimeSerializer::class)
        val end: ZonedDateTime
    )
}

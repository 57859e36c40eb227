/*
 * Room type converters that store ZonedDateTime and kotlinx JsonArray values as text columns; null
 * passes through unchanged in both directions. Because of ProvidedTypeConverter and the injected
 * Json, Room does not create this class itself; an instance has to be supplied to the database
 * builder.
 */
package ee.welvofen.raamat.data.local

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

@ProvidedTypeConverter
class Converters @Inject constructor(private val json: Json) {

    @TypeConverter
    fun zonedDateTime(s: String?): ZonedDateTime? = s?.let { ZonedDateTime.parse(s) }

    /**
     * toString writes the ISO form with offset and zone id, which ZonedDateTime.parse reads back.
     */
    @TypeConverter
    fun zonedDateTime(time: ZonedDateTime?): String? = time?.toString()

    /**
     * Parses the stored text with the injected Json; malformed text makes decodeFromString throw.
     */
    @TypeConverter
    fun jsonArray(value: String?): JsonArray? {
        return value?.let {
            json.decodeFromString(JsonArray.serializer(), it)
        }
    }

    @TypeConverter
    fun jsonArray(value: JsonArray?): String? {
        return value?.let {
            json.encodeToString(JsonArray.serializer(), it)
        }
    }
}

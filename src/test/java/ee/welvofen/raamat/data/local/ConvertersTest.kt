/*
 * Checks that the stored-value converters turn a zoned time and a JSON array into stored strings
 * and back unchanged, and that a null stored string reads back as null.
 */
package ee.welvofen.raamat.data.local

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class ConvertersTest {
    private val converters = Converters(Json)

    @Test
    fun storedValuesReadBackWithZoneAndNulls() {
        val time = ZonedDateTime.parse("2024-05-01T10:15:30+03:00[Europe/Tallinn]")
        // ZonedDateTime equality compares the zone as well as the instant, so this round trip must
        // keep the region, not just the +03:00 offset.
        assertEquals(time, converters.zonedDateTime(converters.zonedDateTime(time)))
        val array = JsonArray(listOf(JsonPrimitive("a"), JsonPrimitive(1)))
        assertEquals(array, converters.jsonArray(converters.jsonArray(array)))
        assertNull(converters.zonedDateTime(null as String?))
        assertNull(converters.jsonArray(null as String?))
    }
}

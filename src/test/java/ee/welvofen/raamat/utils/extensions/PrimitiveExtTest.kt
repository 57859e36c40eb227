package ee.welvofen.raamat.utils.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

class PrimitiveExtTest {
    /** An audiobook's length: leftover seconds round up to a minute, and 60 minutes carry into the hours. */
    @Test
    fun lengthRoundsUpToMinutesAndCarriesIntoHours() {
        assertEquals("01h 02min", 3661.convertSecondsToHHMM())
        assertEquals("01h 00min", 3599.convertSecondsToHHMM())
    }
}

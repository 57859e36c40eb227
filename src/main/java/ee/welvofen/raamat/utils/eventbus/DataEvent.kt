/*
 * An event carrying a payload, always with no error and the general request code.
 */
package ee.welvofen.raamat.utils.eventbus

open class DataEvent<DATA>(
        val data: DATA
) : Event() {
    override fun toString(): String = "DataEvent(data=$data, retry=$error)"
}

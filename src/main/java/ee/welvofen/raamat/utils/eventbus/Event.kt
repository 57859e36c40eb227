/*
 * Base event holding an optional error and a request code that defaults to REQUEST_GENERAL, which
 * is -1.
 */
package ee.welvofen.raamat.utils.eventbus

open class Event(val error: Throwable?, val requestCode: Int = REQUEST_GENERAL) {
    fun hasError() = error != null

    constructor(requestCode: Int = REQUEST_GENERAL) : this(null, requestCode)

    companion object {
        const val REQUEST_GENERAL = -1
    }
}

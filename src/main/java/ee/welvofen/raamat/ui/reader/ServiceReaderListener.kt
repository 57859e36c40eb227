/*
 * Declares two no-argument callbacks, one for play and one for pause, neither returning a value.
 */
package ee.welvofen.raamat.ui.reader

interface ServiceReaderListener {
    fun onServicePlay()
    fun onServicePause()
}

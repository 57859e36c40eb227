/*
 * Keeps reader init data per isbn in memory and counts how many consumers hold it. Each get adds a
 * consumer and each removeConsumer takes one away. When the count reaches zero, the entry is
 * dropped and a reader publication is closed. put swaps the data but leaves the counts unchanged.
 */
package ee.welvofen.raamat.data.local

import ee.welvofen.raamat.model.reader.DummyInitData
import ee.welvofen.raamat.model.reader.InitData
import ee.welvofen.raamat.model.reader.ReaderInitData
import org.readium.r2.shared.publication.Locator

/**
 * Temporary holder / cache for init data for reader.
 */
class InitDataRepository {

    private val repository = mutableMapOf<String, InitData>()

    /**
     * Number of active consumers per isbn; the data is released when the last consumer is removed.
     */
    private val consumers = mutableMapOf<String, Int>()

    fun get(isbn: String): InitData {
        addConsumer(isbn)
        // An unknown isbn still counts a consumer and gets a new DummyInitData, which is never
        // stored.
        return repository[isbn] ?: DummyInitData()
    }

    suspend fun put(isbn: String, initData: InitData) {
        // Closes the replaced publication before its successor is stored.
        remove(isbn)
        repository[isbn] = initData
    }

    private fun remove(isbn: String) {
        repository.remove(isbn)?.let {
            if (it is ReaderInitData) {
                it.publication.close()
            }
        }
    }

    fun update(isbn: String, locator: Locator) {
        repository[isbn]?.let {
            if (it is ReaderInitData) {
                repository[isbn] = it.copy(locator = locator)
            }
        }
    }

    private fun addConsumer(isbn: String) {
        consumers[isbn] = consumers.getOrDefault(isbn, 0) + 1
    }

    fun removeConsumer(isbn: String) {
        // With no recorded count the default 1 yields 0, so the data is released at once; a count
        // of 2 drops to 1 and the data stays.
        consumers[isbn] = consumers.getOrDefault(isbn, 1) - 1
        if (consumers[isbn] == 0) {
            remove(isbn)
        }
    }
}

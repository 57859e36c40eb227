/*
 * Copies an okio Source into this file on the IO dispatcher, replacing its contents; the nested
 * finally blocks close the sink and the source even when writing fails.
 */
package ee.welvofen.raamat.utils.extensions

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okio.Source
import okio.buffer
import okio.sink

suspend fun File.write(source: Source) = withContext(Dispatchers.IO) {
    val target = this@write
    try {
        val sink = target.sink().buffer()
        try {
            sink.writeAll(source)
            sink.flush()
        } finally {
            sink.close()
        }
    } finally {
        source.close()
    }
}

/*
 * Maps the resolver's MIME type for a URI to a file extension, or null if either one is unknown.
 */
package ee.welvofen.raamat.utils.extensions

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap

fun ContentResolver.getExtension(uri: Uri): String? {
    return getType(uri)?.let {
        MimeTypeMap.getSingleton().getExtensionFromMimeType(it)
    }
}

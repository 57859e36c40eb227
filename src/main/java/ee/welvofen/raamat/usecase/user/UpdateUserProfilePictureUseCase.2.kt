package ee.welvofen.raamat.usecase.user

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Other drawables are rasterized at intrinsic size; createBitmap throws when that size is unset or
 * zero.
 */
private suspend fun File.writeDrawable(drawable: Drawable): Boolean = withContext(Dispatchers.IO) {
    val bitmap: Bitmap = if (drawable is BitmapDrawable && drawable.bitmap != null) {
        drawable.bitmap
    } else {
        Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        ).also {
            drawable.draw(Canvas(it))
        }
    }
    FileOutputStream(this@writeDrawable).use {
        // PNG ignores the quality argument; the result is compress's success flag.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
    }
}

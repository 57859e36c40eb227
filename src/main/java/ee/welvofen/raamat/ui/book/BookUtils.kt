/*
 * Helpers for the book list screens. They queue cover images through Coil's shared image loader,
 * paint gradient backgrounds from a Palette, and build an audiobook player title.
 * loadClassificationImage adds fixed fallback drawables on top of loadBookPicture. Each background
 * helper replaces the view's whole background.
 */
package ee.welvofen.raamat.ui.book

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.palette.graphics.Palette
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.color.MaterialColors
import ee.welvofen.raamat.R

/**
 * Inline, so the caller's builder lambda is applied in place. It runs after data and target, so it
 * can add options or override them. The request is only enqueued, and the call returns at once.
 */
inline fun ImageView.loadBookPicture(
    url: String?,
    builder: ImageRequest.Builder.() -> Unit = {},
) {
    val requestBuilder =
        ImageRequest.Builder(context)
            .data(url)
            .target(this)
            .apply(builder)

    Coil.imageLoader(context).enqueue(requestBuilder.build())

}

fun ImageView.loadClassificationImage(url: String?) {
    loadBookPicture(url) {
        placeholder(R.drawable.image_classification)
        fallback(R.drawable.image_classification)
        error(R.drawable.image_classification)
    }
}

fun View.setPictureBackground(palette: Palette) {
    background =
        GradientDrawable(
            GradientDrawable.Orientation.BL_TR,
            intArrayOf(
                palette.getLightVibrantColor(Color.WHITE),
                palette.getMutedColor(Color.WHITE),
            ),
        )
}

fun View.setScrimBackground(palette: Palette) {
    background =
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                MaterialColors.compositeARGBWithAlpha(palette.getLightVibrantColor(Color.WHITE), 127),
                0,
            ),
        )
}

fun Context.getAudiobookTitle(
    bookTitle: String,
    chapterId: Long?,
    chapterName: String?,
    authorName: String?,
): CharSequence {
    // The first non-null value wins: chapter name, then chapter id, then author name. If all three
    // are null, the plain book title is returned.
    return when {
        chapterName != null -> getString(R.string.audio_player_chapter_title_name, bookTitle, chapterName)
        chapterId != null -> getString(R.string.audio_player_chapter_title_id, bookTitle, chapterId)
        authorName != null -> getString(R.string.audio_player_chapter_title_name, bookTitle, authorName)
        else -> bookTitle
    }
}

/*
 * Context extensions that turn optional book metadata into display strings, each returning null
 * when its input is null.
 */
@file:JvmName("BookDetailsFragmentKt")

package ee.welvofen.raamat.ui.book.details

import android.content.Context
import android.text.format.Formatter
import ee.welvofen.raamat.R
import ee.welvofen.raamat.model.Book

internal const val PREVIEW_REQUEST_CODE = 2

/**
 * The `when` is an expression, so it must cover every Book.Type; a new enum value will not compile
 * until a branch is added here.
 */
internal fun Context.formatBookType(type: Book.Type?) = when (type) {
    null -> null
    Book.Type.EBOOK -> getString(R.string.book_details_type_ebook)
    Book.Type.AUDIOBOOK -> getString(R.string.book_details_type_audiobook)
}

internal fun Context.formatBookYear(year: Int?) = year?.let { getString(R.string.book_details_year, it) }

/**
 * Renders the byte count as a short human-readable size for this context.
 */
internal fun Context.formatBookSize(size: Long?) = size?.let { Formatter.formatFileSize(this, it) }

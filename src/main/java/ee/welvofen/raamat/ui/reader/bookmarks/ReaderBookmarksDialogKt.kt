/*
 * Holds the result key shared with ReaderBookmarksDialog and lets a fragment collect the chosen
 * Result as a Flow for the given destination id.
 */
@file:JvmName("ReaderBookmarksDialogKt")

package ee.welvofen.raamat.ui.reader.bookmarks

import androidx.fragment.app.Fragment

import ee.welvofen.raamat.utils.extensions.getDestinationResult

import kotlinx.coroutines.flow.Flow

internal const val RESULT = "ReaderBookmarksDialog.result"

fun Fragment.getReaderBookmarksResult(destinationId: Int): Flow<Result> = getDestinationResult(RESULT, destinationId)

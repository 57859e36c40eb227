/*
 * Lets a Fragment collect BookReviewFragment.Result values, which getDestinationResult reads under
 * the RESULT key for the given destination id.
 */
@file:JvmName("BookReviewFragmentKt")

package ee.welvofen.raamat.ui.book.review

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment

import ee.welvofen.raamat.utils.extensions.getDestinationResult

import kotlinx.coroutines.flow.Flow

fun Fragment.getBookReviewResult(@IdRes destinationId: Int): Flow<BookReviewFragment.Result> =
    getDestinationResult<BookReviewFragment.Result>(RESULT, destinationId)

private const val DELETE_REVIEW = 30

private const val RESULT = "BookReviewFragment.result"

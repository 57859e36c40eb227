// Stand-in for Readium kotlin-toolkit 3.x (org.readium.r2.shared.util): Error, DebugError, ThrowableError, Try, Language,
// Url/RelativeUrl/AbsoluteUrl — written from the app's calls only (API shape as the app uses it).
package org.readium.r2.shared.util

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

interface Error {
    val message: String
    val cause: Error?
}

class DebugError(override val message: String, override val cause: Error? = null) : Error

class ThrowableError(val throwable: Throwable) : Error {
    override val message: String get() = throwable.message ?: throwable.toString()
    override val cause: Error? get() = null
}

sealed class Try<out S, out F> {
    class Success<out S, out F>(val value: S) : Try<S, F>()
    class Failure<out S, out F>(val value: F) : Try<S, F>()

    companion object {
        fun <S> success(success: S): Try<S, Nothing> = Success(success)
        fun <F> failure(failure: F): Try<Nothing, F> = Failure(failure)
    }
}

/** A BCP-47 language; "et_EE" is read as "et-EE". */
class Language(code: String) {
    constructor(locale: Locale) : this(locale.toLanguageTag())

    val code: String = code.replace('_', '-')
    val locale: Locale get() = Locale.forLanguageTag(code)
    fun removeRegion(): Language = Language(code.substringBefore('-'))
    override fun equals(other: Any?) = other is Language && other.code.equals(code, true)
    override fun hashCode() = code.lowercase().hashCode()
    override fun toString() = "Language($code)"
}

/** A URL; publication hrefs are RelativeUrls (paths in the container, with an optional #fragment). */
sealed class Url : Parcelable {
    abstract val value: String
    override fun toString() = value
    override fun equals(other: Any?) = other is Url && other.value == value
    override fun hashCode() = value.hashCode()
}

@Parcelize class RelativeUrl(override val value: String) : Url()

@Parcelize class AbsoluteUrl(override val value: String) : Url()

internal val Url.path: String get() = value.substringBefore('#')
internal val Url.fragment: String? get() = value.substringAfter('#', "").ifEmpty { null }

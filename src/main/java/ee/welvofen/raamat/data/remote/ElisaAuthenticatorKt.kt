/*
 * Counts this response plus each prior one; 1 when none exists.
 */
@file:JvmName("ElisaAuthenticatorKt")

package ee.welvofen.raamat.data.remote

import okhttp3.Response

val Response.responseCount: Int
    get() = generateSequence(this) { it.priorResponse }.count()

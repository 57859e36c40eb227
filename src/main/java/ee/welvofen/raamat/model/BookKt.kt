/*
 * Holds a file-level language code constant that Java callers reach through the BookKt class.
 */
@file:JvmName("BookKt")

package ee.welvofen.raamat.model

const val ESTONIAN_LANGUAGE_CODE = "et_EE"

/*
 * Holds the code and message decoded from a 400 body's "error" object.
 */
package ee.welvofen.raamat.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ClientErrorDto(
    val code: String,
    val message: String
)

package ee.welvofen.raamat.data.remote

import java.io.IOException

import kotlinx.serialization.json.JsonObject

/**
 * Exception carrying the error code, message and data of an HTTP error returned by the API.
 **/
data class ClientErrorException(
    val code:String,
    override val message:String,
    val data:JsonObject
) :IOException(message)

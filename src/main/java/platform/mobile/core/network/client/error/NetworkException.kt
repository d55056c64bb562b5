/*
 * IOException for a failed HTTP response that carries the status code in a private field.
 */
package platform.mobile.core.network.client.error

import java.io.IOException

class NetworkException(
    private val responseCode: Int,
    message: String
) : IOException(message)

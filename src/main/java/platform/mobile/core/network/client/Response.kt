/*
 * Holds a response's status code, content length and body stream. Closing the response closes that
 * stream.
 */
package platform.mobile.core.network.client

import java.io.Closeable
import java.io.InputStream

data class Response(
    val code: Int,
    val contentLength: Long,
    val inputStream: InputStream
) :
    Closeable {

    override fun close() {
        inputStream.close()
    }
}

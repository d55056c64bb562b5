/*
 * Records the given result on itself, then sends through the client without captcha or refresh and
 * returns the send result.
 */
package payment.spay

import okhttp3.Request

class RequestContinuation(
    private val client: RequestClient,
) {

    var requestBuilder: Request.Builder? = null
    var result: Any? = null

    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        return client.send(
            captcha = null,
            refresh = false,
        )
    }
}

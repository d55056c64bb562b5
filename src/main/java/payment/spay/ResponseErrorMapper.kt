/*
 * Builds an ErrorMessageException from the response message, also copying an integer
 * x-elk-error-code header, if present and parsable, into the shared code ref.
 */
package payment.spay

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import okhttp3.Response

class ResponseErrorMapper(
    private val code: Ref.IntRef,
    val response: Response
) : Lambda<ErrorMessageException>(0), Function0<ErrorMessageException> {
    override fun invoke(): ErrorMessageException {
        val message = response.message
        response.headers["x-elk-error-code"]?.toIntOrNull()?.let { code.element = it }
        return ErrorMessageException(message)
    }
}

/*
 * Retrofit service that sends a GET to a full URL passed at call time, returning a response whose
 * HtmlPage body may be null.
 */
package payment.spay

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

internal interface UrlService {

    @GET
    suspend fun fetch(
        @Url url: String,
    ): Response<HtmlPage?>
}

/*
 * Retrofit endpoints that return raw responses. One fetches the SDK config from a fixed path under
 * the base URL, and the other fetches a string from any given URL.
 */
package payment.spay

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url
import spay.sdk.data.dto.response.SPaySdkConfigDto

internal interface RemoteConfigApi {

    @GET("sdk-gateway/v1/remoteConfigAndroidv4")
    suspend fun fetchRemoteConfig(): Response<SPaySdkConfigDto>

    @GET
    suspend fun fetchConfigUrl(@Url url: String): Response<String>
}

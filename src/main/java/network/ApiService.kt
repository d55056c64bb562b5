package network

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ApiService {
    /**
     * A null etag sends no If-None-Match header; a matching one gets 304 with no body.
     */
    @GET
    suspend fun fetchQrMembers(@Url url: String, @Header("If-None-Match") etag: String?): Response<String>

    @GET
    suspend fun fetchSubMembers(@Url url: String, @Header("If-None-Match") etag: String?): Response<String>
}

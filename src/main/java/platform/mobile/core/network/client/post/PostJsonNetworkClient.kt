/*
 * Declares the contract for POSTing a JSON string with extra headers to a URL and returning a
 * Response.
 */
package platform.mobile.core.network.client.post

import platform.mobile.core.network.client.Response

interface PostJsonNetworkClient {

    fun postJson(
        url: String,
        jsonString: String,
        headers: Map<String, String>
    ): Response
}

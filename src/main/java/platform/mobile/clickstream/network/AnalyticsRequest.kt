/*
 * Describes an outgoing analytics call as a target URL, headers and JSON body.
 */
package platform.mobile.clickstream.network

interface AnalyticsRequest {
    val url: String
    val headers: Map<String, String>
    val jsonBody: String
}

/*
 * Request built from a URL and a RequestBean whose json is read on every access of jsonBody, with
 * headers that start empty. Equality and hash use only url and body.
 */
package platform.mobile.clickstream.network

import platform.mobile.clickstream.models.network.RequestBean

class AnalyticsRequestImpl(override val url: String, val body: RequestBean) : AnalyticsRequest {
    /**
     * Exposed as a read-only Map, so callers cannot add headers through the interface.
     */
    override val headers: Map<String, String> = mutableMapOf()

    override val jsonBody: String
        get() = body.json

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnalyticsRequestImpl) return false
        if (url != other.url) return false
        if (body != other.body) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnalyticsRequestImpl(url=$url, body=$body)"
    }
}

/*
 * Sealed base for serializable request payloads: each subclass supplies meta, profile, its own
 * JSON text and the ids of the events it carries.
 */
package platform.mobile.clickstream.models.network

import kotlinx.serialization.Serializable
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

@Serializable
sealed class RequestBean {
    
    abstract val meta: ClickstreamMeta
    abstract val profile: ClickstreamProfile
    abstract val json: String
    
    abstract val ids: List<Long>
}

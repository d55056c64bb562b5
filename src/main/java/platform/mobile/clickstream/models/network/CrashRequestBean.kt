/*
 * Crash request bean holding meta, profile and a nullable list of crash events. Its getters derive
 * ids and the native flag from the list. Its json property serializes the whole bean.
 */
package platform.mobile.clickstream.models.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.meta.ClickstreamMeta
import platform.mobile.clickstream.models.meta.ClickstreamProfile

/**
 * Wrapper for a list of crash events
 */
@Serializable
data class CrashRequestBean(
    override val meta: ClickstreamMeta,
    override val profile: ClickstreamProfile,
    val data: List<CrashEvent>? = null
) : RequestBean() {
    /**
     * Returns the synthetic id of the first crash event, or 0 when data is null or empty.
     */
    val id: Long
        get() = if (!data.isNullOrEmpty()) {
            data.map { it.syntheticId }.first()
        } else 0

    /**
     * With no crash events this returns listOf(0), never an empty list.
     */
    override val ids: List<Long>
        get() = if (!data.isNullOrEmpty()) {
            data.map { it.syntheticId }
        } else listOf(0)

    override val json: String
        get() {
            return Json.encodeToString(this)
        }

    /**
     * Only the first event decides; null or empty data gives false.
     */
    val isNative: Boolean
        get() {
            return (data?.firstOrNull()?.isNativeCrash() == true)

        }

    /**
     * Wraps a single crash in a one-element list.
     */
    constructor(
        meta: ClickstreamMeta,
        profile: ClickstreamProfile,
        crash: CrashEvent
    ) : this(meta, profile, listOf(crash))
}

/*
 * Holds optional network request metrics and device resource readings as nullable Long values,
 * serializable with kotlinx.serialization.
 */
package platform.mobile.clickstream.models.perfmon

import kotlinx.serialization.Serializable

/**
 * All properties are mutable and default to null, so an instance can be created empty and filled
 * in later.
 */
@Serializable
data class NetworkCountableData(
    var requestSize: Long? = null,
    var requestTime: Long? = null,
    var responseSize: Long? = null,
    var responseTime: Long? = null,
    var duration: Long? = null,
    var connectionTime: Long? = null,
    var ramFree: Long? = null,
    var diskFree: Long? = null,
    var cpuUsed: Long? = null,
)

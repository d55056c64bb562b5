/*
 * Holds one captured network request as a Room row: device context such as connection, battery and
 * location, then request timing, sizes and headers, then free RAM, disk and CPU readings. metaId
 * and profileId are plain integer columns with no declared foreign key.
 */
package platform.mobile.clickstream.db.processor.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * There is no equality override, so data-class equality includes ownId. Room can store the List
 * columns only through a type converter.
 */
@Entity
internal data class PerfmonNetworkDataDBEntity(
    @PrimaryKey(autoGenerate = true)
    var ownId: Long = 0,
    var metaId: Int = 0,
    var profileId: Int = 0,

    var isSending: Boolean = false,
    var geoLatitude: String? = null,
    var geoLongitude: String? = null,
    var cellularProvider: String? = null,
    var batteryLevel: String? = null,
    var connectionType: String? = null,
    var internalIP: String? = null,
    var wifiName: String? = null,

    var client: String = "",
    var path: String = "",
    var host: String = "",
    var requestType: String = "",
    var responseCode: String = "",
    var start: String = "",
    var end: String = "",
    var vpn: Boolean = false,
    var internet: Boolean = false,
    var foreground: Boolean = false,
    var exception: String = "",
    var message: String = "",
    var comment: String = "",
    var requestSize: Long? = null,
    var requestTime: Long? = null,
    var responseSize: Long? = null,
    var responseTime: Long? = null,
    var duration: Long? = null,
    var connectionTime: Long? = null,
    var responseHeaders: List<*>? = null,
    var queries: List<*>? = null,

    var ramFree: Long? = null,
    var diskFree: Long? = null,
    var cpuUsed: Long? = null
)

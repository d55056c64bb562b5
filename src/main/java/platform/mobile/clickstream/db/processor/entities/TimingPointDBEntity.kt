/*
 * Room entity for one point of a timing event, linked by timingEventId, with device and network
 * state at that point. No field has a default, so even the nullable ones must be passed.
 */
package platform.mobile.clickstream.db.processor.entities

import androidx.room.Entity

@Entity
data class TimingPointDBEntity(
    val ownId: Long,
    val timingEventId: Long,
    val pointName: String,
    val timeStamp: String,
    val index: Int,
    val vpn: Boolean,
    val internet: Boolean,
    val connectionType: String?,
    val cellularProvider: String?,
    val foreground: Boolean,
    val internalIP: String?,
    val geoLatitude: String?,
    val geoLongitude: String?,
    val batteryLevel: String?,
    val freeRam: Long?,
    val freeHdd: Long?,
    val fps: String?,
    val properties: Map<*, *>?
)

/*
 * Room row for one crash report, holding device and network readings as strings along with
 * properties and thread data. ownId 0 lets Room generate the key, which ClickstreamCrashDao
 * matches as crashId in child tables. timeStamp is a String, so trimming orders crashes by its
 * text.
 */
package platform.mobile.clickstream.db.processor.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import platform.mobile.clickstream.models.crash.CrashEvent
import platform.mobile.clickstream.models.crash.thread.ThreadsInfo

@Entity
data class CrashDataDBEntity(
    @PrimaryKey(autoGenerate = true)
    var ownId: Long = 0,
    var metaId: Int = 0,
    var profileId: Int = 0,
    var isSending: Boolean = false,
    var eventType: String = CrashEvent.CrashType.CRASH.value,
    var geoLatitude: String? = null,
    var geoLongitude: String? = null,
    var cellularProvider: String? = null,
    var batteryLevel: String? = null,
    var connectionType: String? = null,
    var internalIP: String? = null,
    var wifiName: String? = null,
    var ramFree: String? = null,
    var diskFree: String? = null,
    var timeStamp: String = "",
    var propertiesMap: MutableMap<String?, Any?>? = null,
    var threadsInfo: ThreadsInfo? = null
)

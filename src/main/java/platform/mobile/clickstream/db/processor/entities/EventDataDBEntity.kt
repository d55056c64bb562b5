/*
 * Room row for one clickstream event with its device and network readings. ownId 0 lets Room
 * generate the key that deletes, updates and page exclusions match. timeStamp is a String, so
 * trimming and deleteEventsBefore compare it as text.
 */
package platform.mobile.clickstream.db.processor.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class EventDataDBEntity(
    @PrimaryKey(autoGenerate = true)
    var ownId: Long = 0,
    var metaId: Int = 0,
    var profileId: Int = 0,
    var isSending: Boolean = false,
    var eventCategory: String? = null,
    var eventAction: String = "",
    var eventType: String? = null,
    var value: String? = null,
    var timeStamp: String = "",
    var geoLatitude: String? = null,
    var geoLongitude: String? = null,
    var cellularProvider: String? = null,
    var batteryLevel: String? = null,
    var connectionType: String? = null,
    var internalIP: String? = null,
    var wifiName: String? = null,
    var propertiesMap: MutableMap<String?, Any?>? = null
)

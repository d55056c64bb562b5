/*
 * Room entity for a timing event; metaId and profileId are mutable, and properties holds an
 * untyped, nullable map.
 */
package platform.mobile.clickstream.db.processor.entities

import androidx.room.Entity

@Entity
data class TimingEventDBEntity(
    val ownId: Long = 0,
    var metaId: Int = 0,
    var profileId: Int = 0,
    val isSending: Boolean = false,
    val eventAction: String = "",
    val properties: Map<*, *>? = null
)

/*
 * Room entity describing one thread, linked to a crash by crashId; name, priority, group, state
 * and id have no defaults and must be supplied.
 */
package platform.mobile.clickstream.db.processor.entities

import androidx.room.Entity

@Entity
data class ThreadSnapshotDBEntity(
    val ownId: Long = 0L,
    val crashId: Long = 0L,
    val name: String,
    val priority: Int,
    val group: String,
    val state: Int,
    val id: String,
    val isMainThread: Boolean = false,
    val isAffected: Boolean = false
)

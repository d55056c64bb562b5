/*
 * Room entity holding one stack frame tied to a thread snapshot by threadSnapshotId; every field
 * has a default, and only fileName is nullable.
 */
package platform.mobile.clickstream.db.processor.entities

import androidx.room.Entity

@Entity
data class StackTraceElementToThreadSnapshotDBEntity(
    val ownId: Long = 0L,
    val threadSnapshotId: Long = 0L,
    val declaringClass: String = "",
    val methodName: String = "",
    val fileName: String? = null,
    val lineNumber: Int = 0,
    val order: Int = 0
)

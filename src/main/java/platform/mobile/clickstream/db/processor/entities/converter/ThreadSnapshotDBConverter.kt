/*
 * Converts crash thread snapshots and their stack frames to database rows and back. A snapshot
 * becomes a ThreadSnapshotDBEntity tied to a crash by crashId. Its frames become separate rows
 * tied to it by threadSnapshotId. Reading reverses both steps, and frame order is kept in an
 * explicit order column.
 */
package platform.mobile.clickstream.db.processor.entities.converter

import platform.mobile.clickstream.db.processor.entities.StackTraceElementToThreadSnapshotDBEntity
import platform.mobile.clickstream.db.processor.entities.ThreadSnapshotDBEntity
import platform.mobile.clickstream.models.crash.thread.ThreadSnapshot

internal object ThreadSnapshotDBConverter {

    /**
     * crashId comes from the caller and is not part of the snapshot, so toThreadSnapshot drops it
     * again on the way back.
     */
    fun toEntity(threadSnapshot: ThreadSnapshot, crashId: Long): ThreadSnapshotDBEntity {
        return ThreadSnapshotDBEntity(
            crashId = crashId,
            name = threadSnapshot.name,
            priority = threadSnapshot.priority,
            group = threadSnapshot.group,
            state = threadSnapshot.state,
            id = threadSnapshot.id,
            isMainThread = threadSnapshot.isMainThread,
            isAffected = threadSnapshot.isAffected,
        )
    }

    /**
     * Each frame's list position is saved as order, so frames [a, b, c] get order 0, 1 and 2
     * whatever order the rows are later read in.
     */
    fun toStackTraceEntities(stackTraceElement: List<StackTraceElement>, threadSnapshotId: Long) =
        stackTraceElement.mapIndexed { index, element ->
            StackTraceElementToThreadSnapshotDBEntity(
                threadSnapshotId = threadSnapshotId,
                declaringClass = element.className,
                methodName = element.methodName,
                fileName = element.fileName,
                lineNumber = element.lineNumber,
                order = index,
            )
        }

    fun toThreadSnapshot(threadSnapshotDb: ThreadSnapshotDBEntity): ThreadSnapshot {
        return ThreadSnapshot(
            name = threadSnapshotDb.name,
            priority = threadSnapshotDb.priority,
            group = threadSnapshotDb.group,
            state = threadSnapshotDb.state,
            id = threadSnapshotDb.id,
            isMainThread = threadSnapshotDb.isMainThread,
            isAffected = threadSnapshotDb.isAffected,
        )
    }

    fun reversStackTraceToThreadSnapshot(
        stackTraceElementDb: List<StackTraceElementToThreadSnapshotDBEntity>
    ): List<StackTraceElement> {
        // Sorting by order restores the captured frame sequence, so rows read as orders 2, 0, 1
        // come back as frames 0, 1, 2.
        return stackTraceElementDb.sortedBy { it.order }
            .map { entity ->
                StackTraceElement(
                    entity.declaringClass,
                    entity.methodName,
                    entity.fileName,
                    entity.lineNumber
                )
            }
    }
}

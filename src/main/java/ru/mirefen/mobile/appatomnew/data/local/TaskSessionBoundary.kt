/*
 * Decides whether the session belongs to a new task and clears it if so; it records the current
 * task id in every case.
 */
package ru.mirefen.mobile.appatomnew.data.local

internal class TaskSessionBoundary(
    private val readTask: () -> Int?,
    private val writeTask: (Int) -> Unit,
    private val clearSession: () -> Unit,
) {
    fun updateSession(
        taskId: Int,
        invalidTaskWasReused: Boolean,
    ): Boolean {
        // No stored id, a different id or a reused invalid task each count as a change. Stored 5
        // with taskId 5 gives false unless the flag is set.
        val taskChanged = readTask()?.let { it != taskId || invalidTaskWasReused } ?: true
        if (taskChanged) clearSession()
        writeTask(taskId)
        return taskChanged
    }

}

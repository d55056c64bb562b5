/*
 * Ties the signed-in session to the Android task id saved in preferences. switchTask compares the
 * given id with the saved one. When they differ, or when the last exit was user-requested, it
 * removes the auth token and resets the accounts model, then saves the new id. The exit check runs
 * at most once per process. It remembers the newest exit timestamp it has seen, so the same exit
 * is not counted twice.
 */
package ru.mirefen.mobile.appatomnew.data.local

import android.app.ActivityManager
import android.app.Application
import android.app.ApplicationExitInfo
import android.content.SharedPreferences
import android.os.Build
import javax.inject.Inject
import ru.mirefen.mobile.appatomnew.di.ApplicationScope
import ru.mirefen.mobile.appatomnew.presentation.main.AccountsModel

@ApplicationScope
class TaskSessionManager
    @Inject
    constructor(
        private val application: Application,
        private val prefs: SharedPreferences,
        private val model: AccountsModel,
    ) {
        // Set on the first check, so later switchTask calls in this process pass false.
        private var checkedInvalidTaskExit = false

        private val boundary =
            TaskSessionBoundary(
                {
                    if (prefs.contains("authenticated_task_id")) {
                        // The default -1 is never returned here, because contains was checked
                        // first.
                        prefs.getInt("authenticated_task_id", -1)
                    } else {
                        null
                    }
                },
                { taskId -> prefs.edit().putInt("authenticated_task_id", taskId).apply() },
                {
                    // Ending the session drops the token and resets the injected accounts model.
                    prefs.edit().remove("auth_token").apply()
                    model.reset()
                },
            )

        // Only the first call per process looks at the most recent recorded exit of this app.
        private fun checkLastExitReason() =
            !checkedInvalidTaskExit && run {
                checkedInvalidTaskExit = true
                // Exit history needs API 30 (R). Older versions and any thrown error count as
                // false.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
                    runCatching {
                        application
                            .getSystemService(ActivityManager::class.java)!!
                            .getHistoricalProcessExitReasons(null, 0, 0)
                            .filter { it.processName == application.packageName }
                            .maxByOrNull { it.timestamp }
                            ?.let { exitInfo ->
                                val lastChecked = prefs.getLong("session_checked_exit_timestamp", 0)
                                // The timestamp is stored before the comparison, so a given exit
                                // can trigger a reset only once, even in later processes.
                                prefs.edit().putLong("session_checked_exit_timestamp", exitInfo.timestamp).apply()
                                exitInfo.timestamp > lastChecked && exitInfo.reason == ApplicationExitInfo.REASON_USER_REQUESTED
                            } ?: false
                    }.getOrDefault(false)
            }

        // The exit flag is computed first and then passed into the boundary's comparison.
        fun switchTask(taskId: Int): Boolean = boundary.updateSession(taskId, checkLastExitReason())

        fun hasAuthToken(): Boolean {
            // A missing, empty or blank token all count as not signed in.
            val token = prefs.getString("auth_token", "")
            return !token.isNullOrBlank()
        }

        private companion object
    }

/*
 * Process and app-state helpers backed by ActivityManager. The process name is found by matching
 * this process's pid against the running processes, and it is cached after the first non-empty
 * result. getAppState asks the system for this process's importance. The background, foreground
 * and server-process checks are built on those two helpers.
 */
package platform.mobile.clickstream.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import platform.mobile.clickstream.meta.listeners.AppStateListener.AppState

internal object ApplicationUtils {

    private val lock = Any()
    private var cachedProcessName: String = ""

    private fun getRunningProcesses(context: Context): List<ActivityManager.RunningAppProcessInfo> {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return activityManager?.runningAppProcesses ?: emptyList()
    }

    private fun findProcessName(context: Context): String {
        val pid = Process.myPid()
        val runningProcessList = this.getRunningProcesses(context)
        val processVerboseInfo = runningProcessList.firstOrNull { it.pid == pid }
        return processVerboseInfo?.processName ?: ""
    }

    fun getProcessName(context: Context): String {
        // The check is repeated inside the lock so that two threads do not both search. An empty
        // result is not cached, so a failed lookup is retried on the next call.
        if (this.cachedProcessName.isEmpty()) {
            synchronized(this.lock){
                if (this.cachedProcessName.isEmpty()){
                    this.cachedProcessName = findProcessName(context)
                }
            }
        }
        return this.cachedProcessName
    }

    fun getAppState(): AppState {
        return try {
            val myProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(myProcessInfo)
            // Only foreground and visible importance count as FOREGROUND; any other importance, or
            // an exception from the call, gives BACKGROUND.
            when (myProcessInfo.importance) {
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND,
                ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE,
                -> AppState.FOREGROUND

                else -> AppState.BACKGROUND
            }
        } catch (e: Exception) {
            AppState.BACKGROUND
        }
    }

    fun isInBackground(): Boolean = getAppState() == AppState.BACKGROUND

    fun isInForeground(): Boolean = getAppState() == AppState.FOREGROUND

    /**
     * A process name containing ":clickstream.appserver" returns true; an empty name returns
     * false.
     */
    fun isAppServerProcess(context: Context): Boolean = getProcessName(context).contains(":clickstream.appserver")
}

// Stand-in for the store update SDK (ru.rustore.sdk.appupdate), which the registry does not serve: only the
// members the app calls. No store is reachable, so it answers "no update": the info says not available, and
// starting or completing an update fails.
package ru.rustore.sdk.appupdate.manager

import ru.rustore.sdk.appupdate.listener.InstallStateUpdateListener
import ru.rustore.sdk.appupdate.model.AppUpdateInfo
import ru.rustore.sdk.appupdate.model.AppUpdateOptions
import ru.rustore.sdk.core.tasks.Task

class RuStoreAppUpdateManager internal constructor() {
    private val listeners = mutableSetOf<InstallStateUpdateListener>()

    fun registerListener(listener: InstallStateUpdateListener) {
        listeners += listener
    }

    fun unregisterListener(listener: InstallStateUpdateListener) {
        listeners -= listener
    }

    fun getAppUpdateInfo(): Task<AppUpdateInfo> = Task.completed(AppUpdateInfo(UPDATE_NOT_AVAILABLE))

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo, options: AppUpdateOptions): Task<Int> =
        Task.failed(IllegalStateException("No update available"))

    fun completeUpdate(options: AppUpdateOptions): Task<Unit> =
        Task.failed(IllegalStateException("No downloaded update"))

    private companion object {
        const val UPDATE_NOT_AVAILABLE = 1
    }
}

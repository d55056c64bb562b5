// Stand-in for the store update SDK (ru.rustore.sdk.appupdate), which the registry does not serve: only the
// members the app calls.
package ru.rustore.sdk.appupdate.listener

import ru.rustore.sdk.appupdate.model.InstallState

fun interface InstallStateUpdateListener {
    fun onStateUpdated(state: InstallState)
}

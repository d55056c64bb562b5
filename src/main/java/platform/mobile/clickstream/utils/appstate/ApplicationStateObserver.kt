/*
 * Contract for reading the app's foreground or background state and subscribing to its changes.
 */
package platform.mobile.clickstream.utils.appstate

import platform.mobile.clickstream.meta.listeners.AppStateListener

internal interface ApplicationStateObserver {

    fun addStateListener(callback: (AppStateListener.AppState) -> Unit)

    fun getAppState(): AppStateListener.AppState

}

/*
 * Deprecated ApplicationStateObserver stub: observe drops its callback without ever calling it,
 * and getAppState just forwards to getState, which reads the nullable state field.
 */
package platform.mobile.clickstream.meta.callback

import platform.mobile.clickstream.meta.listeners.AppStateListener
import platform.mobile.clickstream.utils.appstate.ApplicationStateObserver

@Deprecated(message = "Not supported", replaceWith = ReplaceWith("ApplicationStateObserver"))
internal class ClickstreamAppStateMonitor: ApplicationStateObserver {
    companion object

    private var state: AppStateListener.AppState? = null

    override fun observe(callback: (state: AppStateListener.AppState) -> Unit) {
        // Observing is not supported
    }

    override fun getAppState(): AppStateListener.AppState? = getState()

    @Synchronized
    fun getState(): AppStateListener.AppState? {
        return state
    }
}

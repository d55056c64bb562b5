/*
 * Tracks whether the app process is in the foreground or background and passes changes on to
 * registered callbacks. The state starts from ApplicationUtils.getAppState(). A process lifecycle
 * observer is registered later on the main looper, and its onStart and onStop calls feed
 * updateAppState. That method drops repeated states, writes the state flow, calls each listener
 * under the object lock and only then records the new state. Listeners added after a change are
 * not told the current state, so callers should also read getAppState.
 */
package platform.mobile.clickstream.utils.appstate

import android.content.Context
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import platform.mobile.clickstream.meta.listeners.AppStateListener
import platform.mobile.clickstream.meta.listeners.AppStateListener.AppState
import platform.mobile.clickstream.utils.ApplicationUtils

internal class ApplicationStateObserverImpl(context: Context): ApplicationStateObserver {

    private var appState: AppState = ApplicationUtils.getAppState()

    private val stateFlow: MutableStateFlow<AppState> = MutableStateFlow(ApplicationUtils.getAppState())

    private val listeners = mutableListOf<(AppState) -> Unit>()

    init {
        // The process lifecycle observer is registered on the main thread
        Handler(context.mainLooper).post {
            registerLifecycleObserver()
        }
    }

    private fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppSateLifecycleObserver())
    }

    @Synchronized
    private fun notifyListeners(appState: AppState) {
        listeners.forEach { it(appState) }
    }

    @Synchronized
    override fun addStateListener(callback: (AppStateListener.AppState) -> Unit) {
        listeners.add(callback)
    }

    override fun getAppState(): AppState = appState

    /**
     * Listeners run before appState is assigned, so a listener calling getAppState still sees the
     * previous state. An equal state is ignored, so two onStart calls in a row notify only once.
     */
    fun updateAppState(appState: AppState) {
        if (appState != this.appState) {
            stateFlow.value = appState
            notifyListeners(appState)
            this.appState = appState
        }
    }

    private inner class AppSateLifecycleObserver : DefaultLifecycleObserver {

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            updateAppState(appState = AppState.BACKGROUND)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            updateAppState(appState = AppState.FOREGROUND)
        }
    }
}

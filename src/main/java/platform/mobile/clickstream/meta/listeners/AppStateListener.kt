/*
 * Internal interface whose nested enum names the foreground and background app states.
 */
package platform.mobile.clickstream.meta.listeners

internal interface AppStateListener {

    enum class AppState{
        FOREGROUND,
        BACKGROUND
    }
}

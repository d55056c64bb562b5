/*
 * Reports whether sending the crash with the given crashId succeeded or failed.
 */
package platform.mobile.clickstream.network.callbacks

interface OnCrashSentCallback {
    fun onCrashSendSucceeded(crashId: Long)
    fun onCrashSendFailed(crashId: Long)
}

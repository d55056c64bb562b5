/*
 * Contract for setting up native crash capture, rescanning stored crashes and deleting one by id.
 */
package platform.mobile.clickstream.crash.jni

import platform.mobile.clickstream.interactor.AnalyticsMediator

interface NativeCrashHandler {
    fun initNativeCrashHandler(mediator: AnalyticsMediator)
    fun findNativeCrashes()
    fun removeCrashInCrashpadDb(crashUuid: String)
}

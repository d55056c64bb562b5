/*
 * Callback that receives event and crash beans once they are ready to send; the crash bean is
 * never null.
 */
package platform.mobile.clickstream.models.data.callbacks

import platform.mobile.clickstream.models.network.CrashRequestBean
import platform.mobile.clickstream.models.network.EventRequestBean

interface ReadyToSendToNetworkCallback {
    fun readyToSend(eventRequestBean: EventRequestBean?)
    fun readyToSendCrash(crashRequestBean: CrashRequestBean)

    /**
     * Its default body is empty, so implementers only override it when they handle stored beans.
     */
    fun readyToSendStoredBean(eventRequestBean: EventRequestBean?) { }
}

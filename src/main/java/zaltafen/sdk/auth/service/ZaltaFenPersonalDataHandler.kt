/*
 * Passes the "mask_name" string of each incoming message to the listener; messages that arrive
 * before the listener is initialized are dropped.
 */
package zaltafen.sdk.auth.service

import android.os.Handler
import android.os.Message
import zaltafen.sdk.auth.view.NameChangeListenerImpl

class ZaltaFenPersonalDataHandler : Handler() {
    private lateinit var listener: NameChangeListenerImpl
    override fun handleMessage(msg: Message) {
        if (::listener.isInitialized) listener.onMaskNameSet(msg.data.getString("mask_name"))
    }

    companion object
}

/*
 * On connection, wraps the service binder in a Messenger and sends one empty message whose replyTo
 * is backed by ZaltaFenPersonalDataHandler, so replies reach that handler. Connection state also
 * goes to onConnectedAction, and disconnection drops the outgoing messenger.
 */
package zaltafen.sdk.auth.service

import android.content.ComponentName
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.util.Log

class PersonalDataServiceConnector : ServiceConnectionWrapper() {
    private var messenger: Messenger? = null
    private var replyMessenger: Messenger? = Messenger(ZaltaFenPersonalDataHandler())
    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        onConnectedAction(true)
        messenger = Messenger(service)
        val msg = Message.obtain()
        msg.replyTo = replyMessenger
        try {
            messenger?.send(msg)
        }
        catch (e: Exception)
        {
            Log.e("PersonalDataService","onServiceConnected: ", e)
        }
    }

    override fun onServiceDisconnected(arg0: ComponentName?) {
        onConnectedAction(false)
        messenger = null
    }

    private companion object
}

/*
 * Turns an incoming deeplink Uri into a DeeplinkResult and publishes it through LiveData.
 * dispatchUri uses postValue, so it works from any thread and delivers later on the main thread.
 * update uses setValue, so it must run on the main thread and applies at once.
 */
package ru.mirefen.mobile.appatomnew

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class Scheme {

    enum class HandledDestinationResult {
        Main,
        Elqueue,
        Pay,
        Counter,
        None
    }

    private val mutableResult: MutableLiveData<DeeplinkResult?> = MutableLiveData()
    val result: LiveData<DeeplinkResult?> = mutableResult

    fun dispatchUri(uri: Uri?) {
        mutableResult.postValue(resolveDeeplink(uri))
    }

    /** Replaces the pending result; null marks it handled. */
    fun update(result: DeeplinkResult?) {
        mutableResult.value = result
    }

    private fun resolveDeeplink(uri: Uri?): DeeplinkResult {
        // A null uri yields a result whose destination and ls are both null.
        if (uri == null)
            return DeeplinkResult()

        val host = uri.host.orEmpty()
        val ls: String? = uri.getQueryParameter("ls")
        // Hosts are matched by prefix, so "mainpage" resolves to Main; unmatched hosts give None
        // and drop ls.
        return when {
            host.startsWith("main") -> DeeplinkResult(HandledDestinationResult.Main, ls)
            host.startsWith("elqueue") -> DeeplinkResult(HandledDestinationResult.Elqueue, ls)
            host.startsWith("pay") -> DeeplinkResult(HandledDestinationResult.Pay, ls)
            host.startsWith("counter") -> DeeplinkResult(HandledDestinationResult.Counter, ls)
            else -> DeeplinkResult(HandledDestinationResult.None, null)
        }
    }
}

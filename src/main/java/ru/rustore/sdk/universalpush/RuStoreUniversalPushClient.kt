/*
 * Routes push work across up to three push providers held in a singleton, and passes incoming
 * provider events on to app listeners. Callers set providers and listeners beforehand as plain
 * fields. Each bulk operation (availability, tokens, deletion) launches one coroutine on a
 * main-thread scope. That coroutine runs the three providers as parallel async jobs and waits for
 * all of them. Per-provider failures are logged and swallowed, and event callbacks read the
 * current listener under a lock before handing the call to the same scope.
 */
package ru.rustore.sdk.universalpush

import android.content.Context
import android.util.Log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.universalpush.domain.model.UniversalRemoteMessage
import ru.rustore.sdk.universalpush.listener.OnDeletedMessagesListener
import ru.rustore.sdk.universalpush.listener.OnMessageReceivedListener
import ru.rustore.sdk.universalpush.listener.OnNewTokenListener
import ru.rustore.sdk.universalpush.listener.OnPushClientErrorListener
import ru.rustore.sdk.universalpush.providers.PushServiceProvider

/**
 * Клиент для управления пушами в рамках RuStore.
 * **/
object RuStoreUniversalPushClient {

    /**
     * Each provider slot stays null until its setter runs, and a null slot makes every bulk
     * operation skip that provider. The setters take non-null values, so a slot can be replaced
     * but never cleared.
     */
    private var rustoreProvider: PushServiceProvider? = null
    private var firebaseProvider: PushServiceProvider? = null
    private var hmsProvider: PushServiceProvider? = null

    /**
     * An event that arrives while its listener slot is null is dropped, not queued.
     */
    private var messageReceivedListener: OnMessageReceivedListener? = null
    private var deletedMessagesListener: OnDeletedMessagesListener? = null
    private var pushClientErrorListener: OnPushClientErrorListener? = null
    private var newTokenListener: OnNewTokenListener? = null

    /**
     * MainScope combines a SupervisorJob with Dispatchers.Main, so each launch and its async
     * children run on the main thread. That is why the async blocks below can write to a plain
     * HashMap without locking, and why one failing launch does not cancel the others.
     */
    private val coroutineScope = MainScope()

    @JvmStatic
    fun setRustorePushProvider(provider: PushServiceProvider) {
        rustoreProvider = provider
    }

    @JvmStatic
    fun getRustorePushProvider(): PushServiceProvider? {
        return rustoreProvider
    }

    @JvmStatic
    fun setFirebasePushProvider(provider: PushServiceProvider) {
        firebaseProvider = provider
    }

    @JvmStatic
    fun getFirebasePushProvider(): PushServiceProvider? {
        return firebaseProvider
    }

    @JvmStatic
    fun setHmsPushProvider(provider: PushServiceProvider) {
        hmsProvider = provider
    }

    @JvmStatic
    fun getHmsPushProvider(): PushServiceProvider? {
        return hmsProvider
    }

    @JvmStatic
    fun setMessageReceivedListener(listener: OnMessageReceivedListener) {
        messageReceivedListener = listener
    }

    @JvmStatic
    fun setDeletedMessagesListener(listener: OnDeletedMessagesListener) {
        deletedMessagesListener = listener
    }

    @JvmStatic
    fun setPushClientErrorListener(listener: OnPushClientErrorListener) {
        pushClientErrorListener = listener
    }

    @JvmStatic
    fun setNewTokenListener(listener: OnNewTokenListener) {
        newTokenListener = listener
    }

    fun onNewToken(providerType: String, token: String) {
        synchronized(this) {
            newTokenListener?.let { listener ->
                coroutineScope.launch {
                    listener.onNewToken(providerType, token)
                }
            }
        }
    }

    /**
     * The message goes to whichever listener is set at call time and is delivered later on the
     * main thread; with no listener set, it is discarded.
     */
    fun onMessageReceived(universalRemoteMessage: UniversalRemoteMessage) {
        synchronized(this) {
            messageReceivedListener?.let { listener ->
                coroutineScope.launch {
                    listener.onMessageReceived(universalRemoteMessage)
                }
            }
        }
    }

    /**
     * Same capture-then-launch pattern as onNewToken, keyed only by provider type.
     */
    fun onMessagesDeleted(providerType: String) {
        synchronized(this) {
            deletedMessagesListener?.let { listener ->
                coroutineScope.launch {
                    listener.onMessagesDeleted(providerType)
                }
            }
        }
    }

    /**
     * The errors list is passed through as given, so an empty list still reaches the listener.
     */
    fun onPushClientError(providerType: String, errors: List<String>) {
        synchronized(this) {
            pushClientErrorListener?.let { listener ->
                coroutineScope.launch {
                    listener.onPushClientError(providerType, errors)
                }
            }
        }
    }

    /**
     * Проверка доступности пушей в каждом провайдере.
     * **/
    @JvmStatic
    fun isAvailableAll(context: Context): Task<Map<String, Boolean>> {
        val response = Task.create<Map<String, Boolean>>()
        // Every key starts as false, so a provider that is unset, throws or yields null still
        // appears as false. Example: rustore yields true, firebase is unset and hms throws, giving
        // {rustore=true, firebase=false, hms=false}.
        val map = hashMapOf<String, Boolean>().also { data ->
            data["rustore"] = false
            data["firebase"] = false
            data["hms"] = false
        }
        coroutineScope.launch {
            // The try/catch inside each async keeps one provider's exception from failing
            // awaitAll. Otherwise the failure would cancel the sibling jobs and the b call below
            // would never run.
            awaitAll(
                async {
                    // The getter is read again inside the try with ?., so a provider replaced
                    // after the check is the one used, and a null at that point yields false.
                    if (getRustorePushProvider() != null) {
                        try {
                            map["rustore"] = getRustorePushProvider()?.initialize(context)?.p() ?: false
                        }
                        catch (e: Exception) {
                            Log.w("RuStoreUniversalPushClient", "error on getting rustore availability: ${e.message}")
                        }
                    }
                },
                async {
                    if (getFirebasePushProvider() != null) {
                        try {
                            map["firebase"] = getFirebasePushProvider()?.initialize(context)?.p() ?: false
                        }
                        catch (e: Exception) {
                            Log.w("RuStoreUniversalPushClient", "error on getting firebase availability: ${e.message}")
                        }
                    }
                },
                async {
                    if (getHmsPushProvider() != null) {
                        try {
                            map["hms"] = getHmsPushProvider()?.initialize(context)?.p() ?: false
                        }
                        catch (e: Exception) {
                            Log.w("RuStoreUniversalPushClient", "error on getting hms availability: ${e.message}")
                        }
                    }
                },
            )
            // This runs only after all three jobs finish, while the response object has already
            // been returned to the caller.
            response.b(map)
        }
        return response
    }

    /**
     * Получение push-токенов для попытки регистрации устройства в каждом провайдере.
     * **/
    @JvmStatic
    fun getAllTokens(): Task<Map<String, String>> {
        val response = Task.create<Map<String, String>>()
        // Unlike the availability map, this starts empty: an unset or failing provider leaves its
        // key absent, while a null token is stored as "". Example: rustore gives "abc", firebase
        // is unset and hms throws, giving {rustore=abc}.
        val map = hashMapOf<String, String>()
        coroutineScope.launch {
            awaitAll(
                async {
                    if (getRustorePushProvider() != null) {
                        try {
                            map["rustore"] = getRustorePushProvider()?.getToken()?.p() ?: ""
                        }
                        catch (e: Exception) {
                            Log.w("RuStoreUniversalPushClient", "error on getting rustore token: ${e.message}")
                        }
                    }
                },
                async {
                    if (getFirebasePushProvider() != null) {
                        try {
                            map["firebase"] = getFirebasePushProvider()?.getToken()?.p() ?: ""
                        }
                        catch (e: Exception) {
                            Log.w("RuStoreUniversalPushClient", "error on getting firebase token: ${e.message}")
                        }
                    }
                },
                async {
                    if (getHmsPushProvider() != null) {
                        try {
                            map["hms"] = getHmsPushProvider()?.getToken()?.p() ?: ""
                        }
                        catch (e: Exception) {
                            Log.w("RuStoreUniversalPushClient", "error on getting hms token: ${e.message}")
                        }
                    }
                },
            )
            // Callers must therefore check for missing keys rather than assume all three are
            // present.
            response.b(map)
        }
        return response
    }

    /**
     * Удаление токенов из каждого провайдера.
     * **/
    @JvmStatic
    fun deleteAllTokens(tokens: Map<String, String>) {
        // This returns nothing, so the caller cannot learn when deletion ends or whether it
        // failed; errors are only logged.
        coroutineScope.launch {
            awaitAll(
                async {
                    if (getRustorePushProvider() != null) {
                        try {
                            // A missing key sends "" to deleteToken rather than skipping the
                            // provider; only an unset provider is skipped. Whatever deleteToken
                            // returns is discarded.
                            getRustorePushProvider()?.deleteToken(tokens["rustore"] ?: "")
                        }
                        catch (e: Exception) {
                            Log.w("RuStoreUniversalPushClient", "error on delete rustore token: ${e.message}")
                        }
                    }
                },
                async {
                    if (getFirebasePushProvider() != null) {
                        try {
                            getFirebasePushProvider()?.deleteToken(tokens["firebase"] ?: "")
                        }
                        catch (e: Exception) {
                            Log.w("RuStoreUniversalPushClient", "error on delete firebase token: ${e.message}")
                        }
                    }
                },
                async {
                    if (getHmsPushProvider() != null) {
                        try {
                            getHmsPushProvider()?.deleteToken(tokens["hms"] ?: "")
                        }
                        catch (e: Exception) {
                            Log.w("RuStoreUniversalPushClient", "error on delete hms token: ${e.message}")
                        }
                    }
                },
            )
        }
    }
}

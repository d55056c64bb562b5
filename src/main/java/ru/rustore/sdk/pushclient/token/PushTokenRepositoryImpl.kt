/*
 * Backs push token operations with a remote client and local PushStorage, running each call on
 * Dispatchers.IO. Reads and clearing go straight to storage. Saving a token first invalidates it
 * through the client. Registration wraps token creation in PushTokenRetryComponent so that
 * transient failures are retried.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.Logger
import com.vk.push.common.clientid.ClientId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.rustore.sdk.pushclient.storage.PushStorage
import ru.rustore.sdk.pushclient.model.PushToken

internal class PushTokenRepositoryImpl(
    private val api: PushTokenClient,
    private val pushStorage: PushStorage,
    private val logger: Logger
) : PushTokenRepository {
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override suspend fun clear() = withContext(dispatcher) {
        pushStorage.clear()
    }

    /**
     * Returns the invalidateToken result as is; storage is cleared only when that call succeeds,
     * so a failure leaves the stored token in place.
     */
    override suspend fun saveToken(token: String): Result<Unit> = withContext(dispatcher) {
        api.invalidateToken(token)
            .onSuccess {
                pushStorage.clear()
            }
    }

    override suspend fun getToken(): PushToken = withContext(dispatcher) {
        pushStorage.getToken()
    }

    override suspend fun containsToken(key: String) = withContext(dispatcher) {
        pushStorage.containsKey(key)
    }

    override suspend fun registerToken(
        passportToken: String,
        clientId: ClientId,
    ): Result<PushToken> = withContext(dispatcher) {
        // A new retry component is built on each call, so no state held by the component is shared
        // between registrations.
        PushTokenRetryComponent(logger).invoke {
            api.createToken(passportToken, clientId)
        }
    }
}

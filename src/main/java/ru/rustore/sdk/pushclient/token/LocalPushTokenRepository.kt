/*
 * Implements PushTokenRepository without any network calls. Clearing, reading and key checks go
 * straight to PushStorage. Registration returns a token built from a UUID fixed when the instance
 * is created, so every registration on one instance yields the same value.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.clientid.ClientId
import java.util.UUID
import ru.rustore.sdk.pushclient.storage.PushStorage
import ru.rustore.sdk.pushclient.model.PushToken

internal class LocalPushTokenRepository(private val storage: PushStorage) : PushTokenRepository {

    /**
     * Generated once per instance; a new repository instance produces a different token.
     */
    private val uuid: String = UUID.randomUUID().toString()

    override suspend fun clear() {
        storage.clear()
    }

    /**
     * Clears storage whatever token is passed, and always reports success.
     */
    override suspend fun saveToken(token: String): Result<Unit> {
        storage.clear()
        return Result.success(Unit)
    }

    override suspend fun getToken(): PushToken {
        return storage.getToken()
    }

    override suspend fun containsToken(key: String): Boolean {
        return storage.containsKey(key)
    }

    override suspend fun registerToken(
        passportToken: String,
        clientId: ClientId,
    ): Result<PushToken> {
        return Result.success(PushToken(uuid))
    }
}

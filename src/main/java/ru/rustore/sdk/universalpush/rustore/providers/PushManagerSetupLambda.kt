/*
 * Registers the provider's analytics sender with RuStoreUniversalPushManager. Reading it forces
 * analyticsSenderLazy, so the sender and its dependencies get built here if they were not built
 * already.
 */
package ru.rustore.sdk.universalpush.rustore.providers

import kotlinx.coroutines.CoroutineScope
import ru.rustore.sdk.universalpush.RuStoreUniversalPushManager

internal class PushManagerSetupLambda(
    private val provider: RuStorePushProvider,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        RuStoreUniversalPushManager.addAnalyticsSender(
            sender = RuStorePushProvider.getAnalyticsSender(provider)
        )
    }
}

/*
 * Decides which token-creation failures are retried, reusing RequestRetryComponent with its
 * default request backoff. Only IOException, or a VkpnsRequestException with status 429 or 5xx,
 * qualifies.
 */
package ru.rustore.sdk.pushclient.token

import com.vk.push.common.Logger
import com.vk.push.core.network.exception.VkpnsRequestException
import com.vk.push.core.retry.RequestRetryComponent
import java.io.IOException

/**
 * Компонент для повторения запросов на создание push токена
 */
internal class PushTokenRetryComponent(logger: Logger) :
    RequestRetryComponent(RequestRetryComponent.createDefaultBackOffForRequest()) {

    override val logger = logger.createLogger("PushTokenRequestRetryComponent")

    override fun isRetryableError(exception: Throwable): Boolean {
        return when (exception) {
            is IOException -> true
            is VkpnsRequestException -> with(exception) {
                // For example, 503 lies in 500..599 and is retried, while 404 is not.
                httpStatusCode == 429 || httpStatusCode in 500..599
            }

            else -> false
        }
    }
}

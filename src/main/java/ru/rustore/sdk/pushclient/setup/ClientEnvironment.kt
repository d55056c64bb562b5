/*
 * Holds the application as a Context and the logger through the Logger type.
 */
package ru.rustore.sdk.pushclient.setup

import android.app.Application
import android.content.Context
import com.vk.push.common.Logger
import ru.rustore.sdk.pushclient.common.logger.DefaultLogger
import ru.rustore.sdk.pushclient.provider.AbstractRuStorePushClientParams

internal class ClientEnvironment(
    application: Application,
    logger: DefaultLogger
) {
    val context: Context = application
    val logger: Logger = logger

    /**
     * Concrete parameters type, built from any context, for the abstract push-client parameters.
     */
    class ClientParams(context: Context) : AbstractRuStorePushClientParams(context)
}

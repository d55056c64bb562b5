/*
 * Builds a HostBindingSession for one master host by first gathering project id, context, a
 * one-element preferred host list, logger and the no-host callback into a single
 * HostBindingParams. That object feeds the AuthIpcClient wrapped by AuthHostConnector, the
 * HostConnector and the session's scope, so all three read the same settings.
 */
package ru.rustore.sdk.pushclient.bind

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import ru.rustore.sdk.pushclient.auth.AuthIpcClient
import ru.rustore.sdk.pushclient.connector.AuthHostConnector
import ru.rustore.sdk.pushclient.connector.HostBindingParams
import ru.rustore.sdk.pushclient.connector.HostConnector
import ru.rustore.sdk.pushclient.session.HostBindingSession
import ru.rustore.sdk.pushclient.setup.NoHostToBindCallback

internal class ServiceHostBinderFactory(
    private val context: Context,
    private val projectId: String,
    private val logger: Logger
) : HostBinderFactory {

    override fun createClient(masterHost: AppInfo, onNoHostToBind: NoHostToBindCallback): HostBindingSession {
        val preferredHosts = listOf(masterHost)
        // The callback is stored as given, not wrapped in a lambda as DefaultHostBinderFactory
        // does.
        val hostParams = HostBindingParams(
            projectId = projectId,
            context = context,
            preferredHosts = preferredHosts,
            logger = logger,
            onNoHostToBind = onNoHostToBind
        )
        // The inner AuthIpcClient takes its arguments from hostParams, so it matches the
        // connector's params.
        val authClient = AuthHostConnector(
            params = hostParams,
            client = AuthIpcClient(
                context = hostParams.context,
                preferredHosts = hostParams.preferredHosts,
                logger = hostParams.logger,
                onNoHostToBind = hostParams.onNoHostToBind
            )
        )
        val hostClient = HostConnector(hostParams)
        // Here the scope is the same params object the connectors were built from.
        return HostBindingSession(
            authClient = authClient,
            hostClient = hostClient,
            scope = hostParams
        )
    }
}

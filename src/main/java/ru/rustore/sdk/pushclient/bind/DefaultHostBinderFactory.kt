/*
 * Builds a HostBindingSession around one master host: an AuthIpcClient and a ProjectHostBinder
 * each get a one-element preferred host list holding that host, the factory's context and logger,
 * and a lambda that calls the supplied no-host callback.
 */
package ru.rustore.sdk.pushclient.bind

import android.content.Context
import com.vk.push.common.AppInfo
import com.vk.push.common.Logger
import ru.rustore.sdk.pushclient.auth.AuthIpcClient
import ru.rustore.sdk.pushclient.session.HostBindingSession
import ru.rustore.sdk.pushclient.setup.NoHostToBindCallback
import ru.rustore.sdk.pushclient.project.ProjectHostBinder

internal class DefaultHostBinderFactory(
    private val context: Context,
    private val projectId: String,
    private val logger: Logger
) : HostBinderFactory {

    override fun createClient(masterHost: AppInfo, onNoHostToBind: NoHostToBindCallback): HostBindingSession {
        // Only masterHost is listed, so neither client is offered any other host.
        val preferredHosts = listOf(masterHost)
        val authClient = AuthIpcClient(
            context = context,
            preferredHosts = preferredHosts,
            logger = logger,
            onNoHostToBind = { onNoHostToBind() }
        )
        val projectHostBinder = ProjectHostBinder(
            projectId = projectId,
            context = context,
            preferredHosts = preferredHosts,
            logger = logger,
            onNoHostToBind = { onNoHostToBind() }
        )
        // The session gets a null scope here, unlike ServiceHostBinderFactory, which passes its
        // shared HostBindingParams as the scope.
        return HostBindingSession(
            authClient = authClient,
            hostClient = projectHostBinder,
            scope = null
        )
    }
}

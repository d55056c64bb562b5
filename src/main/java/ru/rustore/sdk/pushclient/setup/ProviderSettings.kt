/*
 * Stores a PushProviders and a HostSettings value, exposing each as a function returning a
 * nullable result.
 */
package ru.rustore.sdk.pushclient.setup

import ru.rustore.sdk.pushclient.config.HostSettings
import ru.rustore.sdk.pushclient.config.PushProviders

public class ProviderSettings(
    providers: PushProviders,
    defaultHost: HostSettings
) {
    public val providers: () -> Any? = providers
    public val defaultHost: () -> Any? = defaultHost
}

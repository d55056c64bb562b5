/*
 * Pairs the application with the push client so both travel together.
 */
package ru.rustore.sdk.pushclient.setup

import android.app.Application
import ru.rustore.sdk.pushclient.RuStorePushClient

internal class PushClientComponents(
    val application: Application,
    val ruStorePushClient: RuStorePushClient
)

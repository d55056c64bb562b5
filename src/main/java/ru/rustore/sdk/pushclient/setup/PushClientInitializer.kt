/*
 * Invokes the IPC clients initializer, then connects its IPC client with the given SDK type.
 */
package ru.rustore.sdk.pushclient.setup

import ru.rustore.sdk.pushclient.m.IpcClientsInitializer

internal class PushClientInitializer(
    private val ipcClientsInitializer: IpcClientsInitializer
) {
    suspend fun initialize(sdkType: String) =
        ipcClientsInitializer()
            .ipcClient
            .connect(sdkType)
}

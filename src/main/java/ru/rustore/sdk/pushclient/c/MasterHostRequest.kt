/*
 * Bundles a master package name with an isFromArbiter flag as one immutable value.
 */
package ru.rustore.sdk.pushclient.c

internal data class MasterHostRequest(
    val masterPackageName: String,
    val isFromArbiter: Boolean
)

/*
 * Keeps one SDK type string as an immutable value.
 */
package ru.rustore.sdk.pushclient.setup

internal class SdkTypeHolder(val sdkType: String)

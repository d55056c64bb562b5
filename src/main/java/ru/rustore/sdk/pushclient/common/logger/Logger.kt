/*
 * Narrows the shared library Logger interface to an internal type for this SDK.
 */
package ru.rustore.sdk.pushclient.common.logger

internal interface Logger : com.vk.push.common.Logger

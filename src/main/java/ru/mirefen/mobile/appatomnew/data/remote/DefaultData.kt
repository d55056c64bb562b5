/*
 * Serializable class with no properties, so it encodes as an empty object.
 */
package ru.mirefen.mobile.appatomnew.data.remote

import kotlinx.serialization.Serializable

@Serializable
class DefaultData

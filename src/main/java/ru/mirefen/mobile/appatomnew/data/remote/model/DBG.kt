/*
 * Plain data holder pairing salt and lieTime strings, not marked serializable.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

data class DBG( val salt: String, val lieTime: String)

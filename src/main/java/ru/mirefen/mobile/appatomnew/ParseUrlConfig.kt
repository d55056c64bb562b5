/*
 * Pairs a parse endpoint URL with its app key value.
 */
package ru.mirefen.mobile.appatomnew

data class ParseUrlConfig(val url: String, val appKey: String)

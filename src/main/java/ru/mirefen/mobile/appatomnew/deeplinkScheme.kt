/*
 * Holds one process-wide Scheme that every caller of deeplinkScheme.scheme shares.
 */
package ru.mirefen.mobile.appatomnew

object deeplinkScheme {
    val scheme: Scheme = Scheme()
}

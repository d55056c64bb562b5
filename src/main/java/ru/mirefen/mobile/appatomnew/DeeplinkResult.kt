/*
 * Carries a resolved deeplink destination and its ls query value; both default to null.
 */
package ru.mirefen.mobile.appatomnew

data class DeeplinkResult(val destination: Scheme.HandledDestinationResult? = null, val ls: String? = null)

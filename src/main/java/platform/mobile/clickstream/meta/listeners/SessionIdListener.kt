/*
 * Internal marker interface declaring no members, so implementers need no methods.
 */
package platform.mobile.clickstream.meta.listeners

internal interface SessionIdListener

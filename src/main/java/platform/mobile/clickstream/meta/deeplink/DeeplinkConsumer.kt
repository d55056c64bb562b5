/*
 * Marker interface with no members, implemented by the real and stub consumers.
 */
package platform.mobile.clickstream.meta.deeplink

interface DeeplinkConsumer {

}

/*
 * Empty DeeplinkConsumer implementation with no state or behaviour.
 */
package platform.mobile.clickstream.meta.deeplink

internal class DeeplinkConsumerStub : DeeplinkConsumer

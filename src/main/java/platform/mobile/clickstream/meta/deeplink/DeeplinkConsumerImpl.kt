/*
 * Holds an InnerProfileCollector and fixed lists of UTM-style parameter names and accepted numeric
 * codes, and declares no methods of its own.
 */
package platform.mobile.clickstream.meta.deeplink

import platform.mobile.clickstream.meta.InnerProfileCollector

internal class DeeplinkConsumerImpl(
    private val profileCollector: InnerProfileCollector
) : DeeplinkConsumer {

    private companion object {
        private val utmKeys = listOf(
            "utm_source", "utm_medium", "utm_campaign",
            "utm_content", "utm_term", "media_source", "from"
        )

        private val acceptedCodes = listOf(13, 16, 18, 19)
    }

}

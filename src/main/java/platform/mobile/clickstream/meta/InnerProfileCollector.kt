/*
 * Profile collector that also accepts callbacks receiving a profile of any type.
 */
package platform.mobile.clickstream.meta

import platform.mobile.clickstream.ProfileCollector

internal interface InnerProfileCollector: ProfileCollector {
    fun registerListener(listener: (profile: Any) -> Unit)
}

/*
 * Converts string pairs to AnalyticsProperty, passing both key and value through limitLength and
 * then normalize, in that order.
 */
package platform.mobile.clickstream.models

import platform.mobile.clickstream.utils.limitLength
import platform.mobile.clickstream.utils.normalize

internal fun Pair<String, String>.toAnalyticsProperty() = AnalyticsProperty(
    key = first.limitLength().normalize(),
    value = second.limitLength().normalize()
)

internal fun List<Pair<String, String>>.toAnalyticsPropertyList() = map(Pair<String, String>::toAnalyticsProperty)

/*
 * Holds one network request record as a serializable data class whose mutable fields can be set
 * after construction before encoding with kotlinx.serialization.
 */
package platform.mobile.clickstream.models.perfmon

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable
import platform.mobile.clickstream.models.AnalyticsProperty

/**
 * EncodeDefault keeps eventType, responseCode, vpn, internet and foreground in the output even at
 * their defaults, while other fields left at defaults, such as an empty path or null batteryLevel,
 * are dropped by formats that skip defaults.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class NetworkUncountableData(
  @EncodeDefault
  val eventType: String = "network",
  var client: String = "",
  var path: String = "",
  var host: String = "",
  var requestType: String = "GET",
  @EncodeDefault
  var responseCode: String = "0",
  var start: String = "",
  var end: String = "",
  @EncodeDefault
  var vpn: Boolean = false,
  @EncodeDefault
  var internet: Boolean = true,
  var exception: String = "",
  var message: String = "",
  var connectionType: String? = null,
  var cellularProvider: String? = null,
  @EncodeDefault
  var foreground: Boolean = true,
  var internalIP: String? = null,
  var geoLatitude: String? = null,
  var geoLongitude: String? = null,
  var batteryLevel: String? = null,
  var comment: String = "",
  var responseHeaders: List<AnalyticsProperty> = emptyList(),
  var queries: List<AnalyticsProperty> = emptyList(),
)

/*
 * Groups the click-stream and Dynatrace analytics settings into one internal value.
 */
package payment.spay

internal data class AnalyticsConfig(
    val clickStreamConfigData: ClickStreamConfigData,
    val dynatraceConfigData: DynatraceConfigData
)

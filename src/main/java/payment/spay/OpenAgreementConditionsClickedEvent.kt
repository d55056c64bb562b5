/*
 * Analytics event recording which agreement-conditions entry, by index and URI, was opened.
 */
package payment.spay

data class OpenAgreementConditionsClickedEvent(
    val index: Int,
    val uri: String
) : AnalyticsEvent()

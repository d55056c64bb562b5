/*
 * Turns binding-payment milestones and failures into AnalyticsEvent objects and hands each one to
 * the injected AnalyticsFacade through send. Each method builds a map of string event data,
 * usually tagged with a Strategy and a Step, and then sends one event of LC or RQ_FAIL type.
 * Failure events also carry an IllegalStateException whose message embeds the same map. The start,
 * available and good-payment events attach nothing extra. The methods keep no state between calls,
 * so any order of calls works.
 */
package payment.spay

import spay.sdk.data.dto.response.SPayErrorDto
import spay.sdk.domain.model.response.BindingCheckResult
import spay.sdk.domain.model.response.BindingSessionId
import spay.sdk.domain.model.response.ErrorEntity

internal class BindingAnalytics(
    private val analytics: AnalyticsFacade,
) : AnalyticsTracker {
    /**
     * HasCheckResult is included only when the flag is known: true or false gives three entries,
     * and null leaves only Strategy and Step.
     */
    fun logBindingOtpStart(step: String, hasFraudMonCheckResult: Boolean?) {
        val eventData = hasFraudMonCheckResult?.let {
            mapOf(
                "Strategy" to "bindingPayment",
                "Step" to step,
                "HasCheckResult" to it.toString(),
            )
        } ?: mapOf(
            "Strategy" to "bindingPayment",
            "Step" to step,
        )
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_BINDING_OTP_START,
                type = AnalyticsEventType.LC,
                eventData = eventData,
            ),
        )
    }

    /**
     * Reports that direct pay is available, copying the session's features and card region as
     * their dto values.
     */
    fun logBindingDirectPayAvailable(data: BindingSessionId) {
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_BINDING_DIRECT_PAY_AVAILABLE,
                type = AnalyticsEventType.LC,
                eventData = mapOf(
                    "Strategy" to "bindingPayment",
                    "Step" to "ProcessBindingSession",
                    "Feature" to data.features.dtoValue,
                    "CardRegion" to data.cardRegion.dtoValue,
                ),
            ),
        )
    }

    /**
     * A null session reduces the data to the Strategy alone; a non-null one adds the
     * ProcessBindingSession step, its features and its card region.
     */
    fun logBindingSessionStart(strategy: String, sessionId: BindingSessionId?) {
        val eventData = sessionId?.let {
            mapOf(
                "Strategy" to strategy,
                "Step" to "ProcessBindingSession",
                "Feature" to it.features.dtoValue,
                "CardRegion" to it.cardRegion.dtoValue,
            )
        } ?: mapOf("Strategy" to strategy)
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_BINDING_SESSION_START,
                type = AnalyticsEventType.LC,
                eventData = eventData,
            ),
        )
    }

    /**
     * Reason is always CardBlocked here, whatever status the NotAvailable result holds, and the
     * two boolean flags are sent as "true" or "false" strings.
     */
    fun logFailCheckBinding(checkResult: BindingCheckResult.NotAvailable) {
        val eventData = mapOf(
            "Strategy" to "bindingPayment",
            "Step" to "ProcessBindingSession",
            "BindingStatus" to checkResult.status,
            "BindingSpay" to checkResult.isSPayBinding.toString(),
            "HasAdditionalCards" to checkResult.hasAdditionalCards.toString(),
            "Reason" to "CardBlocked",
        )
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_FAIL_CHECK_BINDING,
                type = AnalyticsEventType.LC,
                eventData = eventData,
                additionalData = IllegalStateException("FailCheckBinding details: $eventData"),
            ),
        )
    }

    /**
     * Logs an OTP failure at the Create step with the caller's reason, and the exception message
     * repeats the map so the details also travel with the attached exception.
     */
    fun logFailBindingOtp(reason: String) {
        val eventData = mapOf(
            "Strategy" to "bindingPayment",
            "Step" to "Create",
            "Reason" to reason,
        )
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_FAIL_BINDING_OTP,
                type = AnalyticsEventType.LC,
                eventData = eventData,
                additionalData = IllegalStateException("FailBindingOtp details: $eventData"),
            ),
        )
    }

    /**
     * Unlike the other binding failures, this map has no Step, only the given strategy and error
     * text.
     */
    fun logFailBindingSession(error: String, strategy: String) {
        val eventData = mapOf(
            "Strategy" to strategy,
            "Reason" to error,
        )
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_FAIL_BINDING_SESSION,
                type = AnalyticsEventType.LC,
                eventData = eventData,
                additionalData = IllegalStateException("FailBindingSession details: $eventData"),
            ),
        )
    }

    /**
     * HasCheckResult and HasFraudMon are both derived from whether fraudMonCheckResult is
     * non-null, so they always carry the same value.
     */
    fun logBindingOtpAvailable(state: BindingCheckState) {
        val eventData = mapOf(
            "Strategy" to "bindingPayment",
            "Step" to "PayBindingResult",
            "HasCheckResult" to (state.fraudMonCheckResult != null).toString(),
            "HasFraudMon" to (state.fraudMonCheckResult != null).toString(),
        )
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_BINDING_OTP_AVAILABLE,
                type = AnalyticsEventType.LC,
                eventData = eventData,
            ),
        )
    }

    fun logFailBindingError(strategy: String, paymentStatus: PaymentStatus?, error: ErrorEntity.ApiError?) {
        // Branch order matters. Paid and Expired report their error code, or an empty string when
        // it is null. Any other non-null status sends only Strategy and Step and ignores error.
        // The API error is used only when the status is null, and it is labelled Waiting: a null
        // status with an error of code "42" gives Reason Waiting and ErrorCode "42". With both
        // values null, only Strategy and Step are sent.
        val eventData = when {
            paymentStatus is PaidStatus -> mapOf(
                "Strategy" to strategy,
                "Step" to "TerminalStatus",
                "Reason" to "Paid",
                "ErrorCode" to (paymentStatus.errorCode.orEmpty()),
            )

            paymentStatus is ExpiredStatus -> mapOf(
                "Strategy" to strategy,
                "Step" to "TerminalStatus",
                "Reason" to "Expired",
                "ErrorCode" to (paymentStatus.errorCode.orEmpty()),
            )

            paymentStatus != null -> mapOf(
                "Strategy" to strategy,
                "Step" to "TerminalStatus",
            )

            error != null -> mapOf(
                "Strategy" to strategy,
                "Step" to "TerminalStatus",
                "Reason" to "Waiting",
                "ErrorCode" to error.errorCode,
            )

            else -> mapOf("Strategy" to strategy, "Step" to "TerminalStatus")
        }
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_FAIL_BINDING_ERROR,
                type = AnalyticsEventType.LC,
                eventData = eventData,
                additionalData = IllegalStateException("FailBindingError details: $eventData"),
            ),
        )
    }

    /**
     * Success event with a fixed Waiting reason and no attached exception.
     */
    fun logGoodBindingPayment(strategy: String) {
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_GOOD_BINDING_PAYMENT,
                type = AnalyticsEventType.LC,
                eventData = mapOf(
                    "Strategy" to strategy,
                    "Step" to "TerminalStatus",
                    "Reason" to "Waiting",
                ),
            ),
        )
    }

    /**
     * Records a cancellation at the terminal step under the caller's strategy.
     */
    fun logFailBindingCancel(strategy: String) {
        val eventData = mapOf(
            "Strategy" to strategy,
            "Step" to "TerminalStatus",
            "Reason" to "Canceled",
        )
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_FAIL_BINDING_CANCEL,
                type = AnalyticsEventType.LC,
                eventData = eventData,
                additionalData = IllegalStateException("BindingCancel details: $eventData"),
            ),
        )
    }

    /**
     * Each fraud field falls back to an empty string when fraudMonCheckResult or its nested parts
     * are null, so the map always has six entries.
     */
    fun logBindingFraudMonDeny(state: BindingCheckState) {
        val eventData = mapOf(
            "Strategy" to "bindingPayment",
            "FraudActionCode" to state.fraudMonCheckResult?.actionCode.orEmpty(),
            "FraudRuleName" to state.fraudMonCheckResult?.confirmMethodFactor.orEmpty(),
            "Description" to (state.fraudMonCheckResult?.formParameters?.textDecline ?: state.fraudMonCheckResult?.formParameters?.text).orEmpty(),
            "Reason" to "FraudMonDeny",
            "Step" to "IntegrityCheck",
        )
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsFraudEventName.LC_FAIL_BINDING_FRAUD_MON,
                type = AnalyticsEventType.LC,
                eventData = eventData,
                additionalData = IllegalStateException("BindingFraudMonDeny details: $eventData"),
            ),
        )
    }

    /**
     * Sends the same event name as logBindingFraudMonDeny; only the Reason and the preferred
     * description text differ.
     */
    fun logBindingUnsupportedReviewRule(state: BindingCheckState) {
        val eventData = mapOf(
            "Strategy" to "bindingPayment",
            "FraudActionCode" to state.fraudMonCheckResult?.actionCode.orEmpty(),
            "FraudRuleName" to state.fraudMonCheckResult?.confirmMethodFactor.orEmpty(),
            "Description" to (state.fraudMonCheckResult?.formParameters?.text ?: state.fraudMonCheckResult?.formParameters?.textDecline).orEmpty(),
            "Reason" to "UnsupportedReviewRule",
            "Step" to "IntegrityCheck",
        )
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsFraudEventName.LC_FAIL_BINDING_FRAUD_MON,
                type = AnalyticsEventType.LC,
                eventData = eventData,
                additionalData = IllegalStateException("BindingUnsupportedReviewRule details: $eventData"),
            ),
        )
    }

    fun logFailPayBinding(code: String?) {
        val eventData = buildMap {
            put("Strategy", "bindingPayment")
            put("Step", "TerminalStatus")
            // Reason is added only for a non-null code, so a null code yields a two-entry map.
            code?.let { put("Reason", it) }
        }
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.LC_FAIL_PAY_BINDING,
                type = AnalyticsEventType.LC,
                eventData = eventData,
                additionalData = IllegalStateException("FailPayBinding details: $eventData"),
            ),
        )
    }

    /**
     * Request-failure event on the OTP screen, tagged ApiVer 3. The HTTP code and the dto's error
     * code go into dedicated fields, and a null dto gives an empty description and a null error
     * code.
     */
    fun logCheckBindingError(responseCode: Int, errorDto: SPayErrorDto?) {
        val eventData = mapOf(
            "Description" to errorDto?.description.orEmpty(),
            "ApiVer" to "3",
        )
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.RQ_FAIL_CHECK_BINDING,
                screen = AnalyticsScreen.OTP_VIEW,
                type = AnalyticsEventType.RQ_FAIL,
                eventData = eventData,
                responseCode = responseCode,
                responseErrorCode = errorDto?.errorCode,
                additionalData = IllegalStateException("CheckBinding error response: $eventData"),
            ),
        )
    }

    /**
     * Same shape as logCheckBindingError but for OTP confirmation, tagged ApiVer 1.
     */
    fun logConfirmBindingOtpError(responseCode: Int, errorDto: SPayErrorDto?) {
        val eventData = mapOf(
            "Description" to errorDto?.description.orEmpty(),
            "ApiVer" to "1",
        )
        analytics.send(
            AnalyticsEvent(
                name = AnalyticsEventName.RQ_FAIL_CONFIRM_BINDING_OTP,
                screen = AnalyticsScreen.OTP_VIEW,
                type = AnalyticsEventType.RQ_FAIL,
                eventData = eventData,
                responseCode = responseCode,
                responseErrorCode = errorDto?.errorCode,
                additionalData = IllegalStateException("ConfirmBindingOtp error response: $eventData"),
            ),
        )
    }
}

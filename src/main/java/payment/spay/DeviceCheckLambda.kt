/*
 * Runs the device security check, logs its start and outcome to analytics, and then navigates with
 * the result. A secure check gives DeviceCheckSuccess. Otherwise the failure params are logged
 * with an exception and carried in DeviceCheckFailure.
 */
package payment.spay

class DeviceCheckLambda(
    val controller: DeviceCheckController
) {
    suspend operator fun invoke() {
        controller.analytics.logEvent(AnalyticsEvent2(name = SecurityCheckEvent.SC_BIZONE, screen = AnalyticsScreen.MERCHANT_VIEW, type = AnalyticsEventType.SC))

        val checkResult =
            (controller.deviceChecker as DeviceCheckerImpl).check()

        val result: DeviceCheckResult
        if (checkResult.isSecure) {
            controller.analytics.logEvent(AnalyticsEvent2(name = SecurityCheckEvent.SC_GOOD_BIZONE, screen = AnalyticsScreen.MERCHANT_VIEW, type = AnalyticsEventType.SC))
            result = DeviceCheckSuccess
        } else {
            // The exception is only attached to the failure event; it is not thrown here.
            controller.analytics.logEvent(
                AnalyticsEvent2(
                    name = SecurityCheckEvent.SC_FAIL_BIZONE,
                    screen = AnalyticsScreen.MERCHANT_VIEW,
                    type = AnalyticsEventType.SC,
                    params = checkResult.notSuccessParams,
                    exception = IllegalStateException("BiZone Device Check fail: ${checkResult.notSuccessParams}")
                )
            )
            result = DeviceCheckFailure(
                checkResult.notSuccessParams
            )
        }
        (controller.router as RouterImpl).navigate(DeviceCheckCommand(result))
    }
}

/*
 * Error-screen view model that logs the error-view-appeared metric with no extra data when the
 * screen appears, and hands every other event to OrderViewModel's handling.
 */
package payment.spay

/**
 * Вью модель для экрана ошибки
 */
class ErrorViewModel(
    analyticsFacade: AnalyticsFacade,
    sPayDataContract: SPayDataContract,
    sPaySdkReducer: SPaySdkReducer
) : OrderViewModel(analyticsFacade, sPayDataContract, sPaySdkReducer) {

    override fun onEvent(event: OrderViewEvent) {
        when (event) {
            is ViewAppeared -> {
                logEvent(MetricEvent.LC_STATUS_ERROR_VIEW_APPEARED, null)
            }

            else -> {
                super.onEvent(event)
            }
        }
    }

}

package platform.mobile.clickstream.network

import platform.mobile.clickstream.configuration.SettingsManager
import platform.mobile.clickstream.log.ClkstrLogger
import platform.mobile.clickstream.models.network.CrashRequestBean
import platform.mobile.clickstream.models.network.EventRequestBean
import platform.mobile.clickstream.models.network.PerfmonRequestBean
import platform.mobile.clickstream.models.network.RequestBean
import platform.mobile.clickstream.network.callbacks.OnCrashSentCallback
import platform.mobile.clickstream.network.callbacks.OnEventsSentCallback
import platform.mobile.clickstream.network.callbacks.OnPerfmonEventsSentCallback

/**
 * Abstract class representing the basic structure and logic of a network gateway.
 *
 * @property settingManager Provides the URLs that requests are sent to.
 * @property eventSender Sends requests and returns the response code.
 */
abstract class NetworkGateway(
    protected val settingManager: SettingsManager,
    protected val eventSender: ClickstreamEventSender
) {

    /**
     * Sends a request to the server with the given RequestBean.
     * @param requestBean The RequestBean containing the data for the request.
     * @param callback Receives whether the response code is one of the accepted codes.
     */
    abstract fun sendRequest(requestBean: RequestBean, callback: (Boolean) -> Unit)

    /**
     * Sends a crash report to the server with the given CrashRequestBean.
     * @param crashRequestBean The CrashRequestBean containing the data for the request.
     */
    abstract fun sendCrash(crashRequestBean: CrashRequestBean)

    /**
     * Sends events to the server with the given EventRequestBean.
     * @param eventRequestBean The EventRequestBean containing the data for the request.
     */
    abstract fun sendEvents(eventRequestBean: EventRequestBean)

    /**
     * Sends a performance monitoring data to the server with the given PerfmonRequestBean.
     * @param perfmonBean The PerfmonRequestBean containing the data for the request.
     */
    abstract fun sendPerfmon(perfmonBean: PerfmonRequestBean)

    /**
     * The three callbacks stay null until their setters run, so a response that arrives before
     * that is only logged.
     */
    private var eventsSentCallback: OnEventsSentCallback? = null
    private var crashSentCallback: OnCrashSentCallback? = null
    private var perfmonEventsSentCallback: OnPerfmonEventsSentCallback? = null

    fun setCrashSentCallback(onCrashSendCallback: OnCrashSentCallback) {
        this.crashSentCallback = onCrashSendCallback
    }

    /**
     * Reports the crash by the first id in the bean, or 0 when the ids list is empty. Codes
     * 200..206, 413, 556 and 555 all reach onCrashSendSucceeded, so only other codes reach
     * onCrashSendFailed.
     */
    protected fun handleCrashResponse(analyticsRequest: AnalyticsRequestImpl, errorCode: Int) {
        if (errorCode in 200..206) {
            ClkstrLogger.logDebug("NetworkGateway", "Краш успешно отправлен")
            crashSentCallback?.apply { onCrashSendSucceeded(analyticsRequest.requestBean.ids.getOrElse(0) { 0}.toLong())}
        } else if (errorCode == 413) {
            ClkstrLogger.logDebug("NetworkGateway", "Ошбика 413 - слишком большой запрос")
            // 413 goes to the success callback, as 556 and 555 do below, so the caller treats a
            // rejected crash as delivered.
            crashSentCallback?.apply { onCrashSendSucceeded(analyticsRequest.requestBean.ids.getOrElse(0) { 0}.toLong()) }
        } else if (errorCode == 556) {
            ClkstrLogger.logDebug("NetworkGateway", "Ошбика 556 - не пройдена валидация пакета")
            crashSentCallback?.apply { onCrashSendSucceeded(analyticsRequest.requestBean.ids.getOrElse(0) { 0}.toLong()) }
        } else if (errorCode == 555) {
            ClkstrLogger.logDebug("NetworkGateway", "Ошбика 555 - не пройдена проверка ModSecurity")
            crashSentCallback?.apply { onCrashSendSucceeded(analyticsRequest.requestBean.ids.getOrElse(0) { 0}.toLong()) }
        } else {
            ClkstrLogger.logDebug("NetworkGateway", "Ошибка $errorCode - краш не отправлен")
            crashSentCallback?.apply { onCrashSendFailed(analyticsRequest.requestBean.ids.getOrElse(0) { 0}.toLong()) }
        }
    }

    fun setEventsSentCallback(onEventsSentCallback: OnEventsSentCallback) {
        this.eventsSentCallback = onEventsSentCallback
    }

    /**
     * Same split of codes as handleCrashResponse, but the callback receives the whole ids list
     * instead of a single id.
     */
    protected fun handleEventsResponse(analyticsRequest: AnalyticsRequestImpl, errorCode: Int) {
        if (errorCode in 200..206) {
            ClkstrLogger.logDebug("NetworkGateway", "Данные успешно отправлены")
            eventsSentCallback?.apply { onEventsSent(analyticsRequest.requestBean.ids) }
        } else if (errorCode == 413) {
            ClkstrLogger.logDebug("NetworkGateway", "Ошбика 413 - слишком большой запрос")
            // 413, 556 and 555 report these ids through onEventsSent, not onEventsSendFailed.
            eventsSentCallback?.apply { onEventsSent(analyticsRequest.requestBean.ids) }
        } else if (errorCode == 556) {
            ClkstrLogger.logDebug("NetworkGateway", "Ошбика 556 - не пройдена валидация пакета")
            eventsSentCallback?.apply { onEventsSent(analyticsRequest.requestBean.ids) }
        } else if (errorCode == 555) {
            ClkstrLogger.logDebug("NetworkGateway", "Ошбика 555 - не пройдена проверка ModSecurity")
            eventsSentCallback?.apply { onEventsSent(analyticsRequest.requestBean.ids) }
        } else {
            ClkstrLogger.logDebug("NetworkGateway", "Ошибка $errorCode - данные не отправлены")
            eventsSentCallback?.apply { onEventsSendFailed(analyticsRequest.requestBean.ids) }
        }
    }

    fun setPerfmonEventsSentCallback(onPerfmonEventsSentCallback: OnPerfmonEventsSentCallback) {
        this.perfmonEventsSentCallback = onPerfmonEventsSentCallback
    }

    /**
     * Precondition: the request must carry a PerfmonRequestBean. Any other bean makes this cast
     * throw ClassCastException on the thread that handles the response. Network and timing ids are
     * passed to the callback as separate lists.
     */
    protected fun handlePerfmonResponse(analyticsRequest: AnalyticsRequestImpl, errorCode: Int) {

        val perfmonRequestBean = analyticsRequest.requestBean as PerfmonRequestBean

        if (errorCode in 200..206) {
            ClkstrLogger.logDebug("NetworkGateway", "Данные успешно отправлены")
            perfmonEventsSentCallback?.apply { onPerfmonEventsSent(perfmonRequestBean.networkIds, perfmonRequestBean.timingEventIds) }
        } else if (errorCode == 413) {
            ClkstrLogger.logDebug("NetworkGateway", "Ошбика 413 - слишком большой запрос")
            // 413, 556 and 555 report the ids through onPerfmonEventsSent, not
            // onPerfmonEventsSendFailed.
            perfmonEventsSentCallback?.apply { onPerfmonEventsSent(perfmonRequestBean.networkIds, perfmonRequestBean.timingEventIds) }
        } else if (errorCode == 556) {
            ClkstrLogger.logDebug("NetworkGateway", "Ошбика 556 - не пройдена валидация пакета")
            perfmonEventsSentCallback?.apply { onPerfmonEventsSent(perfmonRequestBean.networkIds, perfmonRequestBean.timingEventIds) }
        }  else if (errorCode == 555) {
            ClkstrLogger.logDebug("NetworkGateway", "Ошбика 555 - не пройдена проверка ModSecurity")
            perfmonEventsSentCallback?.apply { onPerfmonEventsSent(perfmonRequestBean.networkIds, perfmonRequestBean.timingEventIds) }
        } else {
            ClkstrLogger.logDebug("NetworkGateway", "Ошибка $errorCode - данные не отправлены")
            perfmonEventsSentCallback?.apply {
                onPerfmonEventsSendFailed(
                    perfmonRequestBean.networkIds,
                    perfmonRequestBean.timingEventIds
                )
            }
        }
    }


    /**
     * acceptedStatusCodes holds fewer success codes than the 200..206 range used by the
     * handle*Response methods. 201, 202, 203, 205 and 206 count as sent there but make sendRequest
     * report false. 413, 556 and 555 report true in both.
     */
    companion object {

        /** Response codes that sendRequest reports to its callback as accepted. */
        val acceptedStatusCodes = listOf(
            200, // Данные успешно отправлены
            204, // Нет конентента
            413, // Слишком большой запрос
            556, // Не пройдена валидация пакета
            555  // Не пройдена проверка ModSecurity
        )

    }
}

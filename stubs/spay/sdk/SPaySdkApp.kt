// Stand-in for the pay SDK's entry point (spay.sdk.SPaySdkApp), which its vendor ships privately.
// It stands for a billing service that can't be had here: the readiness check answers NotReady and
// a payment answers unpaid (an error), unless a test sets readyCheck / payHandler.
package spay.sdk

import android.content.Context
import androidx.annotation.VisibleForTesting
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayMethod
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.api.model.SPaymentRequest

class SPaySdkApp private constructor() {

    @VisibleForTesting
    var readyCheck: (Context) -> SdkReadyCheckResult = { SdkReadyCheckResult.NotReady(NOT_READY) }

    @VisibleForTesting
    var payHandler: ((SPayMethod, SPaymentRequest) -> PaymentResult)? = null

    fun isReadyForSPaySdk(context: Context, callback: (SdkReadyCheckResult) -> Unit) {
        callback(readyCheck(context))
    }

    fun pay(method: SPayMethod, request: SPaymentRequest) {
        val handler = payHandler
        val result = when {
            handler != null -> handler(method, request)
            readyCheck(request.context) is SdkReadyCheckResult.NotReady ->
                PaymentResult.Error(MerchantError.SPayApiError(NOT_READY))
            else -> PaymentResult.Error(MerchantError.UnexpectedError(NOT_PAID))
        }
        request.onResult(result)
    }

    companion object {
        private const val NOT_READY = "Сервис оплаты недоступен на этом устройстве"
        private const val NOT_PAID = "Оплата не выполнена"
        private val sharedInstance by lazy { SPaySdkApp() }

        fun getInstance(): SPaySdkApp = sharedInstance
    }
}

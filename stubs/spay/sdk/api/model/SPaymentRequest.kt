// Stand-in for the pay SDK's payment request (spay.sdk.api.model.SPaymentRequest).
package spay.sdk.api.model

import android.content.Context
import spay.sdk.api.PaymentResult

class SPaymentRequest(
    val context: Context,
    val merchantApiKey: String,
    val bankInvoiceId: String,
    val orderNum: String,
    val merchantLogin: String,
    val packageName: String,
    val onResult: (PaymentResult) -> Unit,
)

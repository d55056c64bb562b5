/*
 * Declares the payment calls: links for paying via the payment page, SberPay, SBP and CR, a
 * distribution request, the transaction history of an account, and the life of an order or
 * recurring payment. Calls on an order take customerId and orderId, while the recurring ones take
 * customerId and recurrentId. Each call takes the session token first.
 */
package ru.mirefen.mobile.appatomnew.domain.repository

import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.domain.entity.CRData
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentData
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentServiceData
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentPageData
import ru.mirefen.mobile.appatomnew.domain.entity.RecurrentStatusData
import ru.mirefen.mobile.appatomnew.domain.entity.SBPData
import ru.mirefen.mobile.appatomnew.domain.entity.SberPayData
import ru.mirefen.mobile.appatomnew.domain.entity.Transaction
import ru.mirefen.mobile.appatomnew.domain.entity.UrlData

interface PaymentRepository {
    /**
     * Cancels the autopay of the account (ls) for the merchant. Amounts are passed as String, so
     * number formatting is left to the caller.
     */
    suspend fun createPayment(
        token: String,
        customerId: String,
        recurrentId: String
    ): DataResponseResult<RecurrentStatusData?>

    /**
     * cancel, confirm and refund share the customerId and orderId pair but return different types:
     * a String, a UrlData and a RecurrentStatusData.
     */
    suspend fun cancelPayment(token: String, customerId: String, orderId: String): DataResponseResult<String?>
    suspend fun confirmPayment(token: String, customerId: String, orderId: String): DataResponseResult<UrlData?>
    /**
     * startDate and endDate are plain Strings, so their format is fixed by the caller.
     */
    suspend fun getPaymentStatus(token: String, accountNumber: String, startDate: String, endDate: String): DataListResponseResult<Transaction>
    /**
     * Amount, currency, period and description are all Strings; the result is a UrlData rather
     * than a subscription status.
     */
    suspend fun createSubscription(
        token: String,
        customerId: String,
        recurrentId: String,
        amount: String,
        currency: String,
        period: String,
        description: String
    ): DataResponseResult<UrlData?>
    /**
     * Keyed by customerId alone, with no order or recurrent id.
     */
    suspend fun getPaymentReceipt(token: String, customerId: String): DataResponseResult<MerchantPaymentData?>

    suspend fun refundPayment(token: String, customerId: String, orderId: String): DataResponseResult<RecurrentStatusData?>
    /**
     * From here on each call takes a ready Payment request object instead of separate fields.
     */
    suspend fun getPaymentPageLink(token: String, request: Payment.DefaultRequest): DataResponseResult<PaymentPageData?>
    suspend fun getSberPayLink(token: String, request: Payment.SberPayRequest): DataResponseResult<SberPayData?>
    suspend fun getSBPLink(token: String, request: Payment.SBPRequest): DataResponseResult<SBPData?>
    suspend fun getPaymentDistrib(token: String, request: Payment.DistribRequest): DataResponseResult<MerchantPaymentServiceData?>
    suspend fun getCRLink(token: String, request: Payment.CRRequest): DataResponseResult<CRData?>
}

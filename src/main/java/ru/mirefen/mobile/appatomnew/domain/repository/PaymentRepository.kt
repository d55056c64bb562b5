package ru.mirefen.mobile.appatomnew.domain.repository

import ru.mirefen.mobile.appatomnew.data.remote.model.Payment

/**
 * Each link method takes its own Payment request type, so one request cannot be passed to another
 * method.
 */
interface PaymentRepository {
    /**
     * createPayment and cancelPayment take no token, unlike the other payment calls. Amounts are
     * passed as String, so number formatting is left to the caller.
     */
    suspend fun createPayment(
        accountId: String,
        amount: String,
        description: String
    ): Any?

    suspend fun cancelPayment(paymentId: String, accountId: String): Any?
    suspend fun confirmPayment(token: String, paymentId: String, accountId: String): Any?
    suspend fun getPaymentStatus(token: String, paymentId: String, accountId: String): Any?
    suspend fun createSubscription(
        token: String,
        planId: String,
        accountId: String,
        email: String,
        phone: String,
        period: String,
        amount: String
    ): Any?
    suspend fun getPaymentReceipt(token: String, paymentId: String, accountId: String, email: String): Any?

    suspend fun refundPayment(token: String, paymentId: String, amount: String): Any?
    suspend fun getPaymentPageLink(token: String, request: Payment.DefaultRequest): Any?
    suspend fun getSberPayLink(token: String, request: Payment.SberPayRequest): Any?
    suspend fun getSBPLink(token: String, request: Payment.SBPRequest): Any?
    suspend fun getPaymentDistrib(token: String, request: Payment.DistribRequest): Any?
    suspend fun getCRLink(token: String, request: Payment.CRRequest): Any?
}

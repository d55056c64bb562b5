package ru.mirefen.mobile.appatomnew.domain.repository

import ru.mirefen.mobile.appatomnew.data.remote.model.Support
import ru.mirefen.mobile.appatomnew.domain.entity.AccountPersonalisationData

/**
 * Every call here except getAccounts suspends and returns Any?, so the type system checks nothing
 * about results. Callers must test what comes back, including null. Parameter order is not
 * uniform: setAutoPayment takes the token last, and refreshAccounts and getAccounts take no token
 * at all.
 */
interface AccountRepository {
    /**
     * This variant needs a session token. When there is none, use sendSupportFeedbackWithoutAuth,
     * which takes its own request type, Support.SupportFeedbackNoAuthRequest.
     */
    suspend fun sendSupportFeedback(
        token: String,
        request: Support.SupportFeedbackRequest,
    ): Any?

    suspend fun sendSupportFeedbackWithoutAuth(request: Support.SupportFeedbackNoAuthRequest): Any?
    
    suspend fun fetchAccountHistory(token: String, accountId: String): Any?
    suspend fun getAccountDetails(token: String, accountId: String): Any?
    suspend fun requestStatement(token: String, accountId: String): Any?
    
    suspend fun confirmAccount(token: String, accountId: String, code: String): Any?
    suspend fun closeAccount(token: String, accountId: String): Any?
    suspend fun participateInPromo(token: String): Any?
    suspend fun linkAccount(token: String, accountId: String, login: String): Any?
    suspend fun getProfile(token: String): Any?
    suspend fun blockAccount(
        token: String,
        accountId: String,
        reason: String
    ): Any?
    suspend fun lookupAccount(token: String, accountId: String): Any?
    suspend fun getSupportQuestions(
        token: String,
        accountId: String
    ): Any?
    suspend fun createAccount(
        token: String,
        accountId: String,
        tariffId: String,
        equipmentId: String,
        address: String
    ): Any?

    suspend fun getInvoiceStatus(token: String, invoiceId: String): Any?

    suspend fun loadAccountBalance(
        token: String,
        accountId: String
    ): Any?

    suspend fun checkAccountAccess(token: String, accountId: String): Any?


    suspend fun setAutoPayment(accountId: String, enabled: Boolean, token: String): Any?

    suspend fun refreshAccounts(): Any?

    suspend fun loadAccountSettings(token: String): Any?

    suspend fun changeTariff(
        token: String,
        accountId: String,
        tariffId: String,
        periodId: String
    ): Any?

    suspend fun transferAccount(token: String, accountId: String, newOwnerPhone: String): Any?

    suspend fun registerAccount(
        token: String,
        address: String,
        tariffId: String,
        email: String
    ): Any?
    suspend fun renameAccount(token: String, accountId: String, newName: String): Any?
    suspend fun unblockAccount(token: String, accountId: String, reason: String): Any?
    suspend fun savePersonalisation(
        token: String,
        data: AccountPersonalisationData
    ): Any?

    suspend fun cancelPromo(token: String): Any?

    suspend fun fetchBillingInfo(token: String): Any?

    suspend fun updateContacts(
        token: String,
        phone: String,
        email: String
    ): Any?

    suspend fun archiveAccount(token: String): Any?

    fun getAccounts(): List<Any?>
}

/*
 * Declares the account-side calls used by the other layers: one synchronous listAccounts and
 * suspending calls that mostly take a session token and an account number ls. Single objects come
 * back in DataResponseResult and lists in DataListResponseResult. participateInPromo alone returns
 * the core Result type instead. The interface holds no state, so which source answers each call
 * depends on the implementing class.
 */
package ru.mirefen.mobile.appatomnew.domain.repository

import ru.mirefen.mobile.appatomnew.core.result.Result
import ru.mirefen.mobile.appatomnew.data.models.TextMessageDto
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.Support
import ru.mirefen.mobile.appatomnew.domain.entity.*

/**
 * The accounts, profile, documents, support and notifications of the signed-in user. The calls
 * take the session token first; a server or network failure comes back as result/success false
 * with errorCode and errorText.
 */
interface AccountRepository {
    suspend fun sendSupportFeedback(token: String, request: Support.SupportFeedbackRequest): DataResponseResult<String?>
    suspend fun getAvailableReceipts(token: String, ls: String): DataListResponseResult<ReceiptDateItem>
    // Unlike the rest, this is neither suspending nor token-based, so it hands back a plain List
    // at once rather than a wrapped response.
    fun listAccounts(): List<AccountData>
    suspend fun getIssues(token: String, ls: String): DataListResponseResult<Issue>
    // Takes no token and no phone, unlike getSupportQuestions, which needs both.
    suspend fun getSupportQuestionsNoAuth(): DataListResponseResult<QuestionTheme>
    suspend fun changeEmail(token: String, oldEmail: String, newEmail: String): DataResponseResult<Unit?>
    // Shares its parameters and its list-of-String result with updateFCM; both pass the FCM token
    // next to the session token.
    suspend fun deleteFCM(token: String, fcmToken: String): DataListResponseResult<String>
    // Takes the same phone and code as confirmChangePhone, and both answer with a TextMessageDto
    // rather than an updated profile.
    suspend fun changePhone(token: String, phone: String, code: String): DataResponseResult<TextMessageDto?>
    suspend fun editAccountName(token: String, ls: String, name: String): DataResponseResult<AccountName?>
    suspend fun getUserNotification(token: String, ls: String): DataListResponseResult<NotificationData>
    suspend fun updateFCM(token: String, fcmToken: String): DataListResponseResult<String>
    suspend fun confirmChangePhone(token: String, phone: String, code: String): DataResponseResult<TextMessageDto?>
    suspend fun getAccountDetails(token: String, ls: String): DataResponseResult<AccountData?>
    suspend fun changePassword(token: String, oldPassword: String, newPassword: String): DataResponseResult<TextMessageDto?>
    suspend fun getPromo(token: String): DataListResponseResult<String>
    // The two box statuses travel as Strings, so any mapping from checkbox state to text happens
    // before this call.
    suspend fun setInvoiceMethod(token: String, ls: String, email: String, boxStatus1: String, boxStatus2: String): DataResponseResult<InvoiceMethod?>
    suspend fun deleteUser(token: String): DataResponseResult<Any?>
    suspend fun checkNotificationStatus(token: String, ls: String, stackId: String): DataResponseResult<Unit?>
    suspend fun userProfileExtraSet(token: String, data: AccountPersonalisationData): DataResponseResult<AccountPersonalisationData?>
    // The period bounds from and to are plain Strings, as in getReportLs; the report comes back as
    // a UrlData rather than as content.
    suspend fun getReportConsumerCard(token: String, ls: String, from: String, to: String): DataResponseResult<UrlData?>
    suspend fun getAccountsList(token: String): DataListResponseResult<AccountListItem>
    suspend fun getReportLs(token: String, ls: String, from: String, to: String): DataResponseResult<UrlData?>
    suspend fun userProfileExtraGet(token: String): DataResponseResult<AccountPersonalisationData?>
    suspend fun changeAccount(token: String, ls: String): DataResponseResult<Unit?>
    // isReply and id are passed through together; the result is a nullable String.
    suspend fun getIssueFile(token: String, isReply: Boolean, id: String): DataResponseResult<String?>
    suspend fun getReportReceipt(token: String, ls: String, date: String): DataResponseResult<UrlData?>
    suspend fun getInvoiceStatus(token: String, ls: String): DataResponseResult<InvoiceStatus?>
    suspend fun getProfile(token: String): DataResponseResult<Profile?>
    // Returns Result<Unit>, so a caller checks this call differently from the DataResponseResult
    // calls around it.
    suspend fun participateInPromo(token: String): Result<Unit>
    suspend fun getSupportQuestions(token: String, tel: String): DataListResponseResult<QuestionTheme>
    suspend fun sendSupportFeedbackWithoutAuth(request: Support.SupportFeedbackNoAuthRequest): DataResponseResult<String?>
}

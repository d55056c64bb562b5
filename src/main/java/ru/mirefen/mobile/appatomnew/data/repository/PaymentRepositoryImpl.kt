/*
 * Implements PaymentRepository by calling AtomApiService and turning each response into a
 * DataResponseResult or DataListResponseResult for the domain layer. Every public method follows
 * the same path: it calls one API method and checks isSuccess. On success it maps the value with a
 * mapper extension and sets the flag and data. On failure it casts the error to HttpException and
 * copies its statusCode and statusMessage, or falls back to showBaseError() when the cast fails.
 * Only getCRLink wraps its work in try/catch and builds its result through the three private
 * extension helpers.
 */
package ru.mirefen.mobile.appatomnew.data.repository

import java.io.IOException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import ru.mirefen.mobile.appatomnew.core.result.HttpException
import ru.mirefen.mobile.appatomnew.core.result.asFailure
import ru.mirefen.mobile.appatomnew.core.result.asSuccess
import ru.mirefen.mobile.appatomnew.core.result.isSuccess
import ru.mirefen.mobile.appatomnew.data.mapper.toCRData
import ru.mirefen.mobile.appatomnew.data.mapper.toMerchantPaymentMethods
import ru.mirefen.mobile.appatomnew.data.mapper.toMerchantServices
import ru.mirefen.mobile.appatomnew.data.mapper.toMerchantServicesPlain
import ru.mirefen.mobile.appatomnew.data.mapper.toPaymentPageData
import ru.mirefen.mobile.appatomnew.data.mapper.toPayAppMerchantItems
import ru.mirefen.mobile.appatomnew.data.mapper.toRecurrentStatusData
import ru.mirefen.mobile.appatomnew.data.mapper.toSberPayData
import ru.mirefen.mobile.appatomnew.data.mapper.toSbpData
import ru.mirefen.mobile.appatomnew.data.mapper.toTransaction
import ru.mirefen.mobile.appatomnew.data.mapper.toUrlData
import ru.mirefen.mobile.appatomnew.data.remote.AtomApiService
import ru.mirefen.mobile.appatomnew.data.remote.model.DataListResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.DataResponseResult
import ru.mirefen.mobile.appatomnew.data.remote.model.Payment
import ru.mirefen.mobile.appatomnew.data.remote.model.PaymentHistory
import ru.mirefen.mobile.appatomnew.data.remote.model.WebLinkResponse
import ru.mirefen.mobile.appatomnew.data.remote.model.toUrlData
import ru.mirefen.mobile.appatomnew.data.remote.requestparams.PaymentsHistory
import ru.mirefen.mobile.appatomnew.domain.entity.CRData
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentData
import ru.mirefen.mobile.appatomnew.domain.entity.MerchantPaymentServiceData
import ru.mirefen.mobile.appatomnew.domain.entity.PaymentPageData
import ru.mirefen.mobile.appatomnew.domain.entity.RecurrentStatusData
import ru.mirefen.mobile.appatomnew.domain.entity.SberPayData
import ru.mirefen.mobile.appatomnew.domain.entity.SBPData
import ru.mirefen.mobile.appatomnew.domain.entity.Transaction
import ru.mirefen.mobile.appatomnew.domain.entity.UrlData
import ru.mirefen.mobile.appatomnew.domain.repository.PaymentRepository
import timber.log.Timber

/**
 * Holds only the injected API service and shares no state between calls, because each method
 * creates a new result object and returns it from apply.
 */
class PaymentRepositoryImpl @Inject constructor(
    private val apiService: AtomApiService
) : PaymentRepository {

    /**
     * Maps exception to DataResponseResult with proper error mapping
     */
    private fun Throwable?.toErrorResult(): DataResponseResult<CRData?> {
        // The receiver may be null, and a null error reaches the else branch, giving errorCode -1
        // and errorText "Unexpected error: null".
        val error = this
        // Every failure is logged with the getCRLink message because getCRLink is the only caller
        // of this helper.
        Timber.tag("PaymentRepositoryImpl").e(error, "Unexpected error in getCRLink")
        return DataResponseResult<CRData?>().apply {
            result = false
            data = null
            // For example, an HttpException with statusCode 404 and a null statusMessage gives
            // errorCode 404 and "HTTP error occurred". An IOException with the message "timeout"
            // gives errorCode 0 and "Network error: timeout".
            when (error) {
                is HttpException -> {
                    errorCode = error.statusCode
                    errorText = error.statusMessage ?: "HTTP error occurred"
                }
                is IOException -> {
                    errorCode = 0 // Generic network error code
                    errorText = "Network error: ${error.message}"
                }
                else -> {
                    errorCode = -1 // Generic unknown error code
                    errorText = "Unexpected error: ${error?.message}"
                }
            }
        }
    }

    /**
     * Maps a successful link response to DataResponseResult
     */
    private fun WebLinkResponse.toWebLinkResult(): DataResponseResult<CRData?> {
        val response = this
        return DataResponseResult<CRData?>().apply {
            // When result is false, only result and errorText are assigned, so errorCode and data
            // keep the starting values of the new DataResponseResult.
            if (response.result) {
                result = true
                data = response.toCRData()
            } else {
                result = false
                errorText = "Operation 'getLink' failed"
            }
        }
    }

    /**
     * Maps an exception thrown while loading the link to DataResponseResult
     */
    private fun Exception.toUnexpectedErrorResult(): DataResponseResult<CRData?> {
        // This helper handles exceptions thrown by the API call or by mapping in getCRLink, not
        // failure values. It always uses errorCode -1, with no split between HTTP and network
        // errors.
        val exception = this
        Timber.tag("PaymentRepositoryImpl").e(exception, "Unexpected error in getCRLink")
        return DataResponseResult<CRData?>().apply {
            result = false
            data = null
            errorCode = -1
            errorText = "Unexpected error: ${exception.message}"
        }
    }

    override suspend fun createPayment(
        token: String,
        customerId: String,
        recurrentId: String
    ) = DataResponseResult<RecurrentStatusData?>().apply {
        // Calls cancelRecurrentPayment with customerId and recurrentId, then maps the success body
        // with toRecurrentStatusData. The suspend call is not inside runCatching, so anything it
        // throws propagates to the caller.
        val response = apiService.cancelRecurrentPayment(
            token,
            Payment.RecurrentPaymentStatusRequest(
                customerId,
                recurrentId
            )
        )
        if (response.isSuccess) {
            response.asSuccess().value.toRecurrentStatusData().let {
                result = true
                data = it
            }
        } else {
            // Inside this apply, result, data, errorCode and errorText are the outer result's
            // fields, while statusCode and statusMessage come from the exception. If the error is
            // not an HttpException, the cast throws first, none of these fields are set, and
            // showBaseError() runs instead.
            runCatching {
                (response.asFailure().error as HttpException).apply {
                    result = false
                    data = null
                    errorCode = statusCode
                    errorText = statusMessage
                }
            }.onFailure { showBaseError() }
        }
    }

    override suspend fun confirmPayment(
        token: String,
        customerId: String,
        orderId: String
    ) = DataResponseResult<UrlData?>().apply {
        // TransactionLinkRequest takes orderId before customerId, the reverse of this method's
        // parameter order. The success body is mapped to UrlData.
        val response = apiService.getTransactionCheckLink(
            token,
            PaymentHistory.TransactionLinkRequest(
                orderId,
                customerId
            )
        )
        if (response.isSuccess) {
            response.asSuccess().value.toUrlData().let {
                result = true
                data = it
            }
        } else {
            runCatching {
                (response.asFailure().error as HttpException).apply {
                    result = false
                    data = null
                    errorCode = statusCode
                    errorText = statusMessage
                }
            }.onFailure { showBaseError() }
        }
    }

    override suspend fun getPaymentStatus(
        token: String,
        accountNumber: String,
        startDate: String,
        endDate: String
    ) = DataListResponseResult<Transaction>().apply {
        // This list result uses success rather than result as its flag, and it fetches history for
        // accountNumber between startDate and endDate.
        val response = apiService.getPaymentsHistory(
            token,
            PaymentsHistory.Request(accountNumber, startDate, endDate)
        )
        if (response.isSuccess) {
            val history = response.asSuccess().value
            if (history.result) {
                success = history.result
                // For example, a true result with null data gives success true and an empty list,
                // while three history items give three Transactions.
                data = history.data?.map { it.toTransaction() }?.toMutableList() ?: mutableListOf()
            } else {
                success = history.result
                // On this branch and on the HTTP-error branch, data is set to a non-null list, so
                // callers see an empty list rather than null.
                data = mutableListOf()
            }
        } else {
            runCatching {
                (response.asFailure().error as HttpException).apply {
                    success = false
                    data = mutableListOf()
                    errorCode = statusCode
                    errorText = statusMessage
                }
            }.onFailure { showBaseError() }
        }
    }

    override suspend fun createSubscription(
        token: String,
        customerId: String,
        recurrentId: String,
        amount: String,
        currency: String,
        period: String,
        description: String
    ) = DataResponseResult<UrlData?>().apply {
        // period.toInt() runs before the request is sent and outside runCatching. A non-numeric
        // period such as "month" therefore throws NumberFormatException to the caller.
        val response = apiService.getRecurrentPaymentLink(
            token,
            Payment.RecurrentPaymentLinkRequest(
                customerId,
                recurrentId,
                amount,
                currency,
                period.toInt(),
                description
            )
        )
        if (response.isSuccess) {
            response.asSuccess().value.toUrlData().let {
                result = true
                data = it
            }
        } else {
            runCatching {
                (response.asFailure().error as HttpException).apply {
                    result = false
                    data = null
                    errorCode = statusCode
                    errorText = statusMessage
                }
            }.onFailure { showBaseError() }
        }
    }

    override suspend fun getSberPayLink(
        token: String,
        request: Payment.SberPayRequest,
    ) = DataResponseResult<SberPayData?>().apply {
        val response = apiService.getSberPayPaymentLink(token, request)
        if (response.isSuccess) {
            // A transport success whose result is false still becomes an error with errorCode 500
            // and a fixed message, whatever the server sent.
            if (response.asSuccess().value.result) {
                response.asSuccess().value.toSberPayData().let {
                    result = true
                    data = it
                }
            } else {
                result = false
                data = null
                errorCode = 500
                errorText = "Произошла ошибка! Пожалуйста, попробуйте позднее."
            }
        } else {
            runCatching {
                (response.asFailure().error as HttpException).apply {
                    result = false
                    data = null
                    errorCode = statusCode
                    errorText = statusMessage
                }
            }.onFailure { showBaseError() }
        }
    }

    override suspend fun getPaymentReceipt(
        token: String,
        customerId: String,
    ) = DataResponseResult<MerchantPaymentData?>().apply {
        // Loads the merchant and payment option lists for customerId and joins them into one
        // MerchantPaymentData.
        val response = apiService.getMerchantsForPaymentServices(
            token,
            Payment.Request(customerId)
        )
        if (response.isSuccess) {
            val value = response.asSuccess().value
            if (value.result) {
                // When result is true but data is null, nothing is assigned, so result keeps the
                // starting value of the new object.
                value.data?.let {
                    result = true
                    // paymentMethods is nullable and passes through as null when absent. The
                    // sberPay, sbp and cbdc merchant lists all go through the same
                    // toPayAppMerchantItems mapper, and distribPay is copied as is.
                    data = MerchantPaymentData(
                        it.paymentServices.toMerchantServices(),
                        it.paymentMethods?.toMerchantPaymentMethods(),
                        it.sberPayMerchants.toPayAppMerchantItems(),
                        it.sbpMerchants.toPayAppMerchantItems(),
                        it.cbdcMerchants.toPayAppMerchantItems(),
                        it.distribPay
                    )
                }
            } else {
                // A false result flag is not mapped field by field; showBaseError() fills in the
                // error instead.
                showBaseError()
            }
        } else {
            runCatching {
                (response.asFailure().error as HttpException).apply {
                    result = false
                    data = null
                    errorCode = statusCode
                    errorText = statusMessage
                }
            }.onFailure { showBaseError() }
        }
    }

    override suspend fun getCRLink(
        token: String,
        request: Payment.CRRequest
    ): DataResponseResult<CRData?> {
        // Any exception other than cancellation while loading or mapping ends in a generic error result
        return try {
            // Unlike the other methods, failures here go through the private helpers. A failure
            // value goes to toErrorResult, and a thrown Exception goes to toUnexpectedErrorResult.
            val response = apiService.getCRLink(token, request)
            if (response.isSuccess) {
                val details = response.asSuccess().value
                // toWebLinkResult checks the response's own result flag, so a transport success
                // can still produce result false.
                details.toWebLinkResult()
            } else {
                val someException = response.asFailure().error
                someException.toErrorResult()
            }
        } catch (exception: CancellationException) {
            // Rethrowing keeps coroutine cancellation reaching the caller instead of becoming an
            // error result. This catch must stay above the Exception catch because
            // CancellationException is itself an Exception.
            throw exception
        } catch (exception: Exception) {
            exception.toUnexpectedErrorResult()
        }
    }

    override suspend fun getPaymentDistrib(
        token: String,
        request: Payment.DistribRequest
    ) = DataResponseResult<MerchantPaymentServiceData?>().apply {
        // Passes the request unchanged and keeps only paymentServices from the data, mapped with
        // toMerchantServicesPlain.
        val response = apiService.getPaymentDistrib(
            token,
            request
        )
        if (response.isSuccess) {
            val value = response.asSuccess().value
            // When result is false, or data is null, the result stays false.
            result = false
            if (value.result) {
                value.data?.let {
                    result = true
                    data = MerchantPaymentServiceData(it.paymentServices.toMerchantServicesPlain())
                }
            }
        } else {
            runCatching {
                (response.asFailure().error as HttpException).apply {
                    result = false
                    data = null
                    errorCode = statusCode
                    errorText = statusMessage
                }
            }.onFailure { showBaseError() }
        }
    }

    override suspend fun getPaymentPageLink(
        token: String,
        request: Payment.DefaultRequest
    ) = DataResponseResult<PaymentPageData?>().apply {
        val response = apiService.getPaymentPageLink(
            token,
            request
        )
        if (response.isSuccess) {
            response.asSuccess().value.toPaymentPageData().let {
                result = true
                // this@apply names the same result object that data would resolve to without the
                // qualifier. It only makes the target explicit.
                this@apply.data = it
            }
        } else {
            runCatching {
                (response.asFailure().error as HttpException).apply {
                    result = false
                    data = null
                    errorCode = statusCode
                    errorText = statusMessage
                }
            }.onFailure { showBaseError() }
        }
    }

    override suspend fun getSBPLink(
        token: String,
        request: Payment.SBPRequest
    ) = DataResponseResult<SBPData?>().apply {
        val response = apiService.getSBPLink(
            token,
            request
        )
        if (response.isSuccess) {
            // When result is false, the result stays false.
            result = false
            // asSuccess() is read twice here, and both reads return the same success value.
            if (response.asSuccess().value.result) {
                response.asSuccess().value.toSbpData().let {
                    result = true
                    data = it
                }
            }
        } else {
            runCatching {
                (response.asFailure().error as HttpException).apply {
                    result = false
                    data = null
                    errorCode = statusCode
                    errorText = statusMessage
                }
            }.onFailure { showBaseError() }
        }
    }

    override suspend fun refundPayment(
        token: String,
        customerId: String,
        orderId: String,
    ) = DataResponseResult<RecurrentStatusData?>().apply {
        // Queries the recurrent status with orderId in the second field of
        // RecurrentPaymentStatusRequest, the slot that createPayment fills with recurrentId.
        val response = apiService.getRecurrentPaymentStatus(
            token,
            Payment.RecurrentPaymentStatusRequest(
                customerId,
                orderId
            )
        )
        if (response.isSuccess) {
            response.asSuccess().value.toRecurrentStatusData().also { result ->
                this@apply.result = true
                data = result
            }
        } else {
            runCatching {
                (response.asFailure().error as HttpException).apply {
                    result = false
                    data = null
                    errorCode = statusCode
                    errorText = statusMessage
                }
            }.onFailure { showBaseError() }
        }
    }

    override suspend fun cancelPayment(
        token: String,
        customerId: String,
        orderId: String,
    ) = DataResponseResult<String?>().apply {
        // Sends a DeleteCardRequest for customerId and orderId and returns the response's message
        // string as data.
        val response = apiService.deleteCard(
            token,
            Payment.DeleteCardRequest(customerId, orderId)
        )
        if (response.isSuccess) {
            // result is set to true whatever message holds, so callers cannot use data to tell
            // whether the deletion succeeded.
            response.asSuccess().value.message.let {
                result = true
                data = it
            }
        } else {
            // Failure handling matches the other methods, so a non-HTTP error leaves data and the
            // codes unset here and defers to showBaseError().
            runCatching {
                (response.asFailure().error as HttpException).apply {
                    result = false
                    data = null
                    errorCode = statusCode
                    errorText = statusMessage
                }
            }.onFailure { showBaseError() }
        }
    }
}

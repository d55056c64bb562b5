/*
 * Describes the data sent and received by a payments history API call. Request carries an account,
 * a date range, paging values and client fields inherited from RequestBaseParams. TransactionDto
 * maps one transaction row of the response.
 */
package ru.mirefen.mobile.appatomnew.data.remote.requestparams

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

/**
 * Holds no state and only groups the two nested types.
 */
class PaymentsHistory {
    
    /**
     * Paging values are strings that default to page 1 with 100 rows.
     */
    @Serializable
    data class Request(
        @SerialName("ls")
        val accountNumber: String,
        
        @SerialName("startdate")
        val startDate: String,
        
        @SerialName("enddate")
        val endDate: String,
        
        val page: String = "1",
        
        val rowsPerPage: String = "100",
        
        override val osType: String = "android",
        
        override val version: String = "6.6.0"
        
    ) : RequestBaseParams()
    
    /**
     * Модель транзакции в ответе API
     */
    @Serializable
    data class TransactionDto(
        @SerialName("ROW_ID")
        val rowId: String?,
        
        @SerialName("DATA")
        val date: String,
        
        @SerialName("ISTOCHNIK")
        val paymentSource: String?,
        
        @SerialName("SUMMA")
        val amount: String?,
        
        @SerialName("TRANZAKCIYA")
        val transactionCheckId: String?
    )
}

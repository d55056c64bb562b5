package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups the counter DTOs. In RateDataItemDto only DATA and Rashod may be null, and a null or
 * missing value for any other key fails decoding.
 */
class Counter {
    /** Класс-структура для хранения данных о истории начислений*/
    @Serializable
    data class RateDataItemDto(
        @SerialName("DATA")
        val date: String?,
        @SerialName("ZavodNomer")
        val factoryNumber: String,
        @SerialName("NazvanieUslugi")
        val title: String,
        @SerialName("PERIOD")
        val period: String,
        @SerialName("Tarifnost")
        val bitness: String,
        @SerialName("RowID")
        val id: String,
        @SerialName("Rashod")
        val fullAmount: String?,
        @SerialName("pokazaniya")
        val rates: List<Rate>
    )
}

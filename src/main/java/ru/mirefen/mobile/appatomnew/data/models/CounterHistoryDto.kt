package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// История показаний счетчика

@Serializable
data class CounterHistoryDto(
    @SerialName("DATA") val date: String,
    @SerialName("ZavodNomer") val serialNumber: String,
    @SerialName("NazvanieUslugi") val serviceName: String,
    @SerialName("Tarifnost") val tariffCapacity: String,
    @SerialName("RowID") val rowId: String,
    @SerialName("Rashod") val rateValue: String,
    @SerialName("pokazaniya") val meterReading: List<MeterReadingDto>
)

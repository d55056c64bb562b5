package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.mirefen.mobile.appatomnew.data.remote.RequestBaseParams

// Request model for a counter page: the request fields, their defaults and their serialized key names.
class Counter {
    @Serializable
    data class CounterPageRequest(
        @SerialName("ls") val accountNumber: String,
        @SerialName("RowID") val counterId: String?,
        @SerialName("startdate") val startDate: String,
        @SerialName("enddate") val endDate: String,
        override val osType: String = "android",
        override val version: String = "6.6.0",
    ) : RequestBaseParams()
}

/*
 * Models a serialized analytics reply carrying flags, tariff identity and a list of
 * AnalyticsTariffDto entries.
 */
package ru.mirefen.mobile.appatomnew.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the errorCode or errorText keys are absent, those fields decode as null.
 */
@Serializable
data class AnalyticsResponse(
    val result: Boolean,
    val data: List<AnalyticsTariffDto>,
    val change: Boolean,
    @SerialName("idTarif") val tariffId: String,
    @SerialName("nameTarif") val tariffName: String,
    val errorCode: Int? = null,
    val errorText: String? = null
)

/*
 * Maps one JSON counter record onto Kotlin properties, each @SerialName naming the external key
 * that kotlinx.serialization reads and writes for the field beneath it. Every field is non-null
 * and has no default, so a payload that omits a key or sends null fails to decode.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CounterDataDto(
    @SerialName("RowID")
    val rowId: String,
    @SerialName("Tarifnost")
    val tarifnost: Int,
    @SerialName("NomerUslugi")
    val nomerUslugi: String,
    @SerialName("NazvanieUslugi")
    val nazvanieUslugi: String,
    @SerialName("ZavodNomer")
    val zavodNomer: String,
    @SerialName("Razradnost")
    val razradnost: String,
    @SerialName("KoefTrans")
    val koefTrans: String,
    @SerialName("MaxPok")
    val maxPok: String,
    @SerialName("result")
    val result: String,
    @SerialName("errorCode")
    val errorCode: String,
    @SerialName("errorMessage")
    val errorMessage: String,
    @SerialName("ASKUE")
    val askue: String,
    @SerialName("DateCheck")
    val dateCheck: String,
    @SerialName("DateNextCheck")
    val dateNextCheck: String,
    @SerialName("NomerUslugiForBilling")
    val nomerUslugiForBilling: String,
    @SerialName("Tarif")
    val tariffs: List<TariffDto>
)

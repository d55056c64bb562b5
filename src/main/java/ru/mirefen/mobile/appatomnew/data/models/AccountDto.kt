/*
 * Holds one account record decoded from JSON with kotlinx.serialization, binding each upper-case
 * or snake_case key to a Kotlin property through @SerialName. Nested address, service, flag, promo
 * and banner values are decoded by their own serializers. The class only carries data and has no
 * logic of its own.
 */
package ru.mirefen.mobile.appatomnew.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit JSON null decodes to null. Under default Json
 * settings, though, any key except banners must still be present, because only banners has a
 * default. promo and banners use their property names as keys. The first four properties are var
 * and can be reassigned after decoding. BALANS must be a JSON integer and UrgentPayment a boolean,
 * while the other scalar fields are read as strings.
 */
@Serializable
data class AccountDto(
    @SerialName("billing_object_id") var billingObjectId: String?,
    @SerialName("billing_object_number") var billingObjectNumber: String?,
    @SerialName("ls_name") var lsName: String?,
    @SerialName("main_ls") var mainLs: String?,
    @SerialName("EMAILVCHEK") val emailvchek: String?,
    @SerialName("ADRES") val address: String?,
    @SerialName("ADRESMASS") val adresmass: LsFullAddressInfoDto?,
    @SerialName("BALANS") val balans: Int?,
    @SerialName("VHPENI") val vhpeni: String?,
    @SerialName("DELO") val delo: String?,
    @SerialName("DOKSOBS") val doksobs: String?,
    @SerialName("DOLGNA") val dolgna: String?,
    @SerialName("ZHILPLOSCH") val zhilplosch: String?,
    @SerialName("ISHPENI") val ishpeni: String?,
    @SerialName("KACHESTVO") val kachestvo: String?,
    @SerialName("KOMNATY") val komnaty: String?,
    @SerialName("KOPLATE") val koplate: String?,
    @SerialName("KOPLATESPENI") val koplatespeni: String?,
    @SerialName("LS") val ls: String?,
    @SerialName("NACHISLENO") val nachisleno: String?,
    @SerialName("OBSCHPLOSCH") val obschplosch: String?,
    @SerialName("OPLACHENO") val oplacheno: String?,
    @SerialName("OPLACHENOZAKRMES") val oplachenozakrmes: String?,
    @SerialName("OPLACHENOPENI") val oplachenopeni: String?,
    @SerialName("OPLACHENOPENIZAKRMES") val oplachenopenizakrmes: String?,
    @SerialName("OPLACHENOSPENI") val oplachenospeni: String?,
    @SerialName("OPLPENI") val oplpeni: String?,
    @SerialName("PVHSALDO") val pvhsaldo: String?,
    @SerialName("PENI") val peni: String?,
    @SerialName("PERERASCHET") val pereraschet: String?,
    @SerialName("STRI") val stri: String?,
    @SerialName("STRO") val stro: String?,
    @SerialName("STRF") val strf: String?,
    @SerialName("TELEFONVCHEK") val telefonvchek: String?,
    @SerialName("TELNANIM") val telnanim: String?,
    @SerialName("FIONANIM") val fionanim: String?,
    @SerialName("FIOPOLN") val fiopoln: String?,
    @SerialName("CHISLPROP") val chislprop: String?,
    @SerialName("UrgentPayment") val urgentPayment: Boolean?,
    @SerialName("USLUGIVTCH") val services: List<AccountServiceDto>?,
    @SerialName("flags") val additionalFunctionality: AdditionalFunctionality?,
    val promo: Promo?,
    val banners: List<BannerDto>? = null
)

/*
 * Holds one account's data in a mutable data class that can be used as an Item. It has mostly
 * string fields plus a nested address, services, promo and banners. Every constructor parameter
 * has a default, so a no-argument instance starts empty with loading set to true.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item
import ru.mirefen.mobile.appatomnew.data.models.AdditionalFunctionality
import ru.mirefen.mobile.appatomnew.data.models.Promo

/**
 * Because loading and selectedInList are constructor properties, they are part of the generated
 * equals, hashCode and copy, so changing either flag changes equality.
 */
data class AccountData(
    var id: String = "",
    var accountNumber: String = "",
    var accountName: String = "",
    var mainLs: String = "",
    var emailvchek: String = "",
    var address: String = "",
    var adresmass: AccountAddressData? = null,
    var balans: Int = 0,
    var vhpeni: String = "",
    var delo: String = "",
    var doksobs: String = "",
    var dolgna: String = "",
    var zhilplosch: String = "",
    var ishpeni: String = "",
    var kachestvo: String = "",
    var komnaty: String = "",
    var koplate: String = "",
    var koplatespeni: String = "",
    var ls: String = "",
    var nachisleno: String = "",
    var obschplosch: String = "",
    var oplacheno: String = "",
    var oplachenozakrmes: String = "",
    var oplachenopeni: String = "",
    var oplachenopenizakrmes: String = "",
    var oplachenospeni: String = "",
    var oplpeni: String = "",
    var pvhsaldo: String = "",
    var peni: String = "",
    var pereraschet: String = "",
    var stri: String = "",
    var stro: String = "",
    var strf: String = "",
    var telefonvchek: String = "",
    var telnanim: String = "",
    var fionanim: String = "",
    var fiopoln: String = "",
    var chislprop: String = "",
    var urgentPayment: Boolean = false,
    var lsName: String = "",
    var services: MutableList<ServiceData> = mutableListOf(),
    var additionalFunctionality: AdditionalFunctionality? = null,
    var loading: Boolean = true,
    var selectedInList: Boolean = false,
    var technicalIssues: LsTechnicalIssue? = null,
    var promo: Promo? = null,
    val banners: List<AccountBanner> = emptyList()
) : Item {

    // Because extras is declared in the body, it is left out of equals, hashCode, toString and
    // copy, and the transient marker makes Java serialization and Gson skip it.
    @Transient
    var extras = mutableListOf<Item>()

    // Joins strf, stri and stro with single spaces, so "A", "B" and "C" give "A B C", and three
    // empty values give two spaces.
    val fullName: String get() = (strf ?: "") + " " + (stri ?: "") + " " + (stro ?: "")

    // First two characters of the account number
    val regionFromLS : String get() = ls.take(2)

    // Here this.loading selects the property rather than this function of the same name.
    fun loading( loading: Boolean ) {
        this.loading = loading
    }

    companion object {
        const val LS_ID_PREFIX_19 = "19"
        const val LS_ID_PREFIX_KURSK = "4645"
        const val MAIN_LS = "1"
    }
}

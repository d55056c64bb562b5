/*
 * Wraps a merchant string; the nested enum lists three lowercase merchant keys.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class PayAppMerchantItem(
    val merchant: String
) {
    enum class MerchantName(private val value: String) {
        BANKROSSIYA("bankrossiya"),
        GAZPROMBANK("gazprombank"),
        BANKROSSIYA_KR("bankrossiya_kr")
    }
}

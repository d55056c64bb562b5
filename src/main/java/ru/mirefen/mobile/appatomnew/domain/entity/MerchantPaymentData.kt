/*
 * Groups payment services, payment methods and three merchant lists with an optional distribPay
 * flag, compared by value over every field; only paymentMethods can be reassigned after
 * construction.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

class MerchantPaymentData(
    val paymentServices: List<MerchantService> = mutableListOf(),
    var paymentMethods: List<MerchantPaymentMethod>? = mutableListOf(),
    val sberMerchants: List<PayAppMerchantItem> = listOf(),
    val sbpMerchants: List<PayAppMerchantItem> = listOf(),
    val cbdcMerchants: List<PayAppMerchantItem> = listOf(),
    val distribPay: Boolean? = null
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantPaymentData) return false

        if (paymentServices != other.paymentServices) return false
        // A null paymentMethods differs from an empty list, and in hashCode null adds 0 where an
        // empty list adds 1.
        if (paymentMethods != other.paymentMethods) return false
        if (sberMerchants != other.sberMerchants) return false
        if (sbpMerchants != other.sbpMerchants) return false
        if (cbdcMerchants != other.cbdcMerchants) return false
        if (distribPay != other.distribPay) return false

        return true
    }

    override fun hashCode(): Int {
        // With all defaults each list hashes to 1 and distribPay to 0, so the running result goes
        // 1, 32, 993, 30784, 954305 and ends at 29583455.
        var result = paymentServices.hashCode()
        result = 31 * result + (paymentMethods?.hashCode() ?: 0)
        result = 31 * result + sberMerchants.hashCode()
        result = 31 * result + sbpMerchants.hashCode()
        result = 31 * result + cbdcMerchants.hashCode()
        result = 31 * result + (distribPay?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MerchantPaymentData(paymentServices=$paymentServices, paymentMethods=$paymentMethods, sberMerchants=$sberMerchants, sbpMerchants=$sbpMerchants, cbdcMerchants=$cbdcMerchants, distribPay=$distribPay)"
    }


}

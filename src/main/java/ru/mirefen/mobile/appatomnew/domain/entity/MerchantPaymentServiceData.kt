/*
 * Wraps a reassignable list of services whose equality and hash follow the list's contents, so a
 * mutable and an immutable list with equal elements match.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

class MerchantPaymentServiceData(
    var paymentServices: List<MerchantService> = mutableListOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MerchantPaymentServiceData) return false

        return paymentServices == other.paymentServices
    }

    override fun hashCode(): Int {
        return paymentServices.hashCode()
    }

    override fun toString(): String {
        return "MerchantPaymentServiceData(paymentServices=$paymentServices)"
    }


}

/*
 * Holds one service line from a counters pre-calculation response, read by kotlinx.serialization
 * from upper-case JSON keys into four string fields. Each field defaults to an empty string when
 * its key is missing. Equality, hash and text form are written by hand over all four fields,
 * giving the value semantics of a data class.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CountersPreCalculationUsls(
    @SerialName("AMOUNT")
    val uslsAmount: String = "",

    @SerialName("AMOUNT_PENI")
    val uslsAmountPeni: String = "",

    @SerialName("NAME")
    val uslsName: String = "",

    @SerialName("CODE_IN_BILLING")
    val uslsBillingCode: String = ""
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountersPreCalculationUsls) return false

        if (uslsAmount != other.uslsAmount) return false
        if (uslsAmountPeni != other.uslsAmountPeni) return false
        if (uslsName != other.uslsName) return false
        if (uslsBillingCode != other.uslsBillingCode) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, so any two instances that equals
     * accepts also get the same hash.
     */
    override fun hashCode(): Int {
        var result = uslsAmount.hashCode()
        result = 31 * result + uslsAmountPeni.hashCode()
        result = 31 * result + uslsName.hashCode()
        result = 31 * result + uslsBillingCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountersPreCalculationUsls(uslsAmount=$uslsAmount, uslsAmountPeni=$uslsAmountPeni, " +
                "uslsName=$uslsName, uslsBillingCode=$uslsBillingCode)"
    }
}

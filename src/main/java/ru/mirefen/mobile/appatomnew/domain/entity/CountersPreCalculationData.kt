/*
 * Holds a set of string values, a list usls of untyped elements and a canPay flag. Each is a
 * mutable property that defaults to an empty string, an empty ArrayList or false. Equality,
 * hashing and toString cover all twelve properties in the same order, so an instance built with no
 * arguments equals any other built the same way.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

class CountersPreCalculationData(
    var koplate: String = "",
    var koplatepeni: String = "",
    var nachisleno: String = "",
    var oplacheno: String = "",
    var oplachenopeni: String = "",
    var peni: String = "",
    var pererasch: String = "",
    var usls: List<Any> = ArrayList(),
    var vhodsaldo: String = "",
    var vhpeni: String = "",
    var okonhPay: String = "",
    var canPay: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountersPreCalculationData) return false

        if (koplate != other.koplate) return false
        if (koplatepeni != other.koplatepeni) return false
        if (nachisleno != other.nachisleno) return false
        if (oplacheno != other.oplacheno) return false
        if (oplachenopeni != other.oplachenopeni) return false
        if (peni != other.peni) return false
        if (pererasch != other.pererasch) return false
        // List equality compares elements one by one in order, so usls holding the same elements
        // in another order makes the objects unequal. The element types decide what equal means.
        if (usls != other.usls) return false
        if (vhodsaldo != other.vhodsaldo) return false
        if (vhpeni != other.vhpeni) return false
        if (okonhPay != other.okonhPay) return false
        if (canPay != other.canPay) return false

        return true
    }

    override fun hashCode(): Int {
        // Every property is a var and is included here, so reassigning any of them changes the
        // hash of an instance already stored in a hash-based collection.
        var result = koplate.hashCode()
        result = 31 * result + koplatepeni.hashCode()
        result = 31 * result + nachisleno.hashCode()
        result = 31 * result + oplacheno.hashCode()
        result = 31 * result + oplachenopeni.hashCode()
        result = 31 * result + peni.hashCode()
        result = 31 * result + pererasch.hashCode()
        result = 31 * result + usls.hashCode()
        result = 31 * result + vhodsaldo.hashCode()
        result = 31 * result + vhpeni.hashCode()
        result = 31 * result + okonhPay.hashCode()
        result = 31 * result + canPay.hashCode()
        return result
    }

    override fun toString(): String =
        "CountersPreCalculationData(koplate=$koplate, koplatepeni=$koplatepeni, nachisleno=$nachisleno, oplacheno=$oplacheno, oplachenopeni=$oplachenopeni, peni=$peni, pererasch=$pererasch, usls=$usls, vhodsaldo=$vhodsaldo, vhpeni=$vhpeni, okonhPay=$okonhPay, canPay=$canPay)"
}

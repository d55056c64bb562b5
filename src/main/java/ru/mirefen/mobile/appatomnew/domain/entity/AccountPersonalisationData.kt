/*
 * Holds eight per-account feature flags, each defaulting to true. A no-argument instance therefore
 * has every flag set.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class AccountPersonalisationData(
        var hasRecord: Boolean = true,
        var hasGraph: Boolean = true,
        var hasPoll: Boolean = true,
        var hasFaq: Boolean = true,
        var promo: Boolean = true,
        var noElectricity: Boolean = true,
        var hasDocs: Boolean = true,
        var hasPoints: Boolean = true
) {
        /**
         * Replaces the generated toString. Note that noElectricity is printed under the lowercase
         * key noelectricity.
         */
        override fun toString(): String {
                return "AccountPersonalisationData(hasRecord=$hasRecord, hasGraph=$hasGraph, hasPoll=$hasPoll, hasFaq=$hasFaq, promo=$promo, noelectricity=$noElectricity, hasDocs=$hasDocs, hasPoints=$hasPoints)"
        }
}

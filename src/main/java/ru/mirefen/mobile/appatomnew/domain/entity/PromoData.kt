/*
 * Nullable holder of promo fields; every property defaults to null when omitted.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class PromoData(val promoUrl: String? = null,
                     val text: String? = null,
                     val terms: String? = null,
                     val promoMember: Boolean? = null)

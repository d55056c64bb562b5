/*
 * Mutable list Item built up in place, with empty or zero defaults and its own lists. Because its
 * fields are var and its lists mutable, equals and hashCode change as it is filled.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class RateDataItemModel(
        var factoryNumber: String = "",
        var title: String = "",
        var bitness: String = "",
        var id: String = "",
        var fullAmountFromAllDates: Int  = 0,
        val monthRatesList: MutableList<Item> = mutableListOf(),
        val lastRates: MutableList<Rate> = mutableListOf()
): Item

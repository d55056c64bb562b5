/*
 * Pairs a month's date label with a mutable list of its Rate entries, marked as Item.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class MonthRatesModel(
    var date: String = "",
    val allRatesByMonth: MutableList<Rate> = mutableListOf()
) : Item

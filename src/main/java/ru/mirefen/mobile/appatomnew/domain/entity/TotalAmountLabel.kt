package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

/**
 * Total row of the pay tab: the sum to pay and the sum of the bills, both as plain strings.
 */
data class TotalAmountLabel(
    val value: String,
    val bills: String
) : Item

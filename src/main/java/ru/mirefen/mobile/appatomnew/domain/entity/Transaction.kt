/*
 * Immutable row value usable as an Item; every field but date is non-null.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class Transaction(
    val rowId: String,
    val date: String?,
    val paymentSource: String,
    val amount: String,
    val transactionCheckId: String,
) : Item

/*
 * Recurring payment status, holding isActive as an Int and nullable limits.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class RecurrentStatusData(val isActive: Int, val maxAmount:Int?,
                               val dayPay: Int?)

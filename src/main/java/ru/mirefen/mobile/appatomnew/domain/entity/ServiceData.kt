/*
 * Immutable name-amount pair; defaults give an empty name and zero amount.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

data class ServiceData(
    val serviceName: String = "",
    val serviceAmount: Double = 0.0,
)

/*
 * Maps a code string to CounterType, "0100" to EL and all else to Unknown; fromModel applies it to
 * numberOfServiceForBilling.
 */
@file:JvmName("CounterTypeKt")

package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.domain.entity.CounterDataModel

fun String.fromCode(): CounterType = when (this) {
    "0100" -> CounterType.EL
    else -> CounterType.Unknown
}

fun CounterDataModel.fromModel(): CounterType = numberOfServiceForBilling.fromCode()

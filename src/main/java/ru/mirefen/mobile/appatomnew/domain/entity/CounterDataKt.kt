/*
 * Checks counter statuses and maps CounterData rates into CounterDataModel rates.
 */
@file:JvmName("CounterDataKt")

package ru.mirefen.mobile.appatomnew.domain.entity

/**
 * True when any counter has status 0; an empty list gives false.
 */
fun allStatusZero(counters: List<CounterData>): Boolean {
    for (element in counters)
        if (element.status == 0)
            return true
    return false
}

fun CounterData.CounterRate.RateExternalInformation.toExtraInfo(): CounterDataModel.CounterRate.RateExtraInfo =
    CounterDataModel.CounterRate.RateExtraInfo(tarifName, uslugaName)

/**
 * A null value becomes an empty string, and a null externalInfo stays null.
 */
fun CounterData.CounterRate.toCounterRateModel(): CounterDataModel.CounterRate = CounterDataModel.CounterRate(
    value ?: "",
    valueDate,
    rateName,
    rateNumber,
    canRemove,
    externalInfo?.toExtraInfo()
)

/*
 * Describes a meter as a list item: its identity, service, error fields, tariff amount and
 * per-rate readings in CounterRate, whose fields may all be null. Only selected is mutable, so a
 * list can toggle selection on the same instance.
 */
package ru.mirefen.mobile.appatomnew.domain.entity

import ru.mirefen.mobile.appatomnew.core.ui.fingerprintadapter.Item

data class CounterData(
    val status: Int,
    val id: String,
    val factoryNumber: String,
    val bitness: String,
    private val tariffRate: String,
    private val rateOfTransformation: String,
    val serviceName: String,
    val numberOfServiceForBilling: String,
    val errorCode: String,
    val errorMessage: String,
    val tariffAmount: Float = 0f,
    val active: Boolean,
    val rates: List<CounterRate?>,
    var selected: Boolean = false
) : Item {
    /**
     * Status 1 and 0 are the only values given names here; any other status makes both checks
     * false.
     */
    val isStatusOne get() = status == 1
    val isStatusZero get() = status == 0

    val trimmedServiceName get() = serviceName.trim()

    /**
     * String conversion yields just the factory number.
     */
    override fun toString() = factoryNumber

    data class CounterRate(
        val value: String?,
        val valueDate: String?,
        val rateName: String?,
        val rateNumber: Int?,
        val canRemove: Int?,
        val externalInfo: RateExternalInformation?,
    ) {
        data class RateExternalInformation(
            val tarifName: String?,
            val uslugaName: String?,
        )
    }

    companion object
}

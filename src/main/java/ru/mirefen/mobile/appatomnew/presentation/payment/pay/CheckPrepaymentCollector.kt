/*
 * Flow collector that stores each emitted CountersPreCalculationData in the view model's
 * prepaymentData, replacing the previous value.
 */
package ru.mirefen.mobile.appatomnew.presentation.payment.pay

import kotlinx.coroutines.flow.FlowCollector

import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData

internal class CheckPrepaymentCollector(
    private val model: PaymentViewModel
) : FlowCollector<CountersPreCalculationData> {

    override suspend fun emit(value: CountersPreCalculationData) {
        model.prepaymentData = value
    }

}

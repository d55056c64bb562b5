/*
 * Holds one process-wide CountersPreCalculationData in a state flow that starts as null.
 * currentData reads and writes that same flow, so each new value reaches every collector of data.
 * Assigning a value equal to the current one emits nothing.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import ru.mirefen.mobile.appatomnew.domain.entity.CountersPreCalculationData

object PrepaymentData {
    private val _data = MutableStateFlow<CountersPreCalculationData?>(null)
    val data: StateFlow<CountersPreCalculationData?> = _data


    var currentData: CountersPreCalculationData?
        get() {
            return _data.value
        }
        set(value) {
            _data.value = value
        }
}

package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import ru.mirefen.mobile.appatomnew.data.remote.model.Counter
import ru.mirefen.mobile.appatomnew.domain.entity.CounterData

/**
 * Records a reading for one tariff of the counter with the given factory number, replacing any
 * earlier reading for that tariff.
 */
internal class AddNewCounterValueBody(
    private val newValue: String,
    private val tariffNumber: String,
    private val viewModel: CounterValueViewModel,
    private val factoryNumber: String
) :
    Runnable {
    override fun run() {
        try {
            val newData: Counter.AddCounterValueData = Counter.AddCounterValueData(newValue, tariffNumber)
            // first throws when no counter matches; the catch below then leaves every map
            // unchanged.
            val matchingCounter: CounterData = viewModel.valuesByCounter.keys.first { counter ->
                counter.factoryNumber == factoryNumber
            }
            // проверка есть ли заранее перенесенные данные
            val counterValues: MutableList<Counter.AddCounterValueData>? = viewModel.valuesByCounter[matchingCounter]
            val existingValue: Counter.AddCounterValueData? = counterValues?.firstOrNull {
                it.tariffNumber == tariffNumber
            }
            // если заранее переданных значений нет
            if (existingValue == null) {
                // добавляем новое
                viewModel.valuesByCounter[matchingCounter]?.add(newData)
                // если переданные значения есть
            } else {
                // ищем место для замены
                val replacerIndex: Int? = viewModel.valuesByCounter[matchingCounter]?.indexOfFirst { it.tariffNumber == tariffNumber }
                // производим замену
                viewModel.valuesByCounter[matchingCounter]?.get(replacerIndex!!)?.apply {
                    // Changes the stored entry in place, so every map holding this same list sees
                    // the new value.
                    this.newValue = this@AddNewCounterValueBody.newValue
                }
            }
            // Both copies are new maps, but their lists are the same objects as in valuesByCounter.
            viewModel.pendingValues = viewModel.valuesByCounter.toMutableMap()
            viewModel.pendingSkipValues = viewModel.valuesByCounter.toMutableMap()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}

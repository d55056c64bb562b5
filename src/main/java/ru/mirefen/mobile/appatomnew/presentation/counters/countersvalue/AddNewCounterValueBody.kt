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
            val filteredCountersWhereIndex: CounterData = viewModel.valuesByCounter.keys.first { counter ->
                counter.factoryNumber == factoryNumber
            }
            // проверка есть ли заранее перенесенные данные
            val filteredMapEntryWhereIndex: MutableList<Counter.AddCounterValueData>? = viewModel.valuesByCounter[filteredCountersWhereIndex]
            val filteredListWhereIndex: Counter.AddCounterValueData? = filteredMapEntryWhereIndex?.firstOrNull {
                it.tariffNumber == tariffNumber
            }
            // если заранее переданных значений нет
            if (filteredListWhereIndex == null) {
                // добавляем новое
                viewModel.valuesByCounter[filteredCountersWhereIndex]?.add(newData)
                // если переданные значения есть
            } else {
                // ищем место для замены
                val replacerIndex: Int? = viewModel.valuesByCounter[filteredCountersWhereIndex]?.indexOfFirst { it.tariffNumber == tariffNumber }
                // производим замену
                viewModel.valuesByCounter[filteredCountersWhereIndex]?.get(replacerIndex!!)?.apply {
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

/*
 * Runs the counter-value insert-or-replace from AddNewCounterValueBody on Dispatchers.Default and
 * suspends the caller until it ends.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AddNewCounterValueLaunch(
    private val newValue: String,
    private val tariffNumber: String,
    private val viewModel: CounterValueViewModel,
    private val factoryNumber: String
) {
    suspend fun run() = withContext(Dispatchers.Default) {
        // The body catches and prints every Throwable, so a missing counter does not reach the
        // caller as an exception.
        AddNewCounterValueBody(newValue, tariffNumber, viewModel, factoryNumber).run()
    }
}

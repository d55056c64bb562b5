/*
 * When the prepayment calculation times out, shows a fixed title and message through showError.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

internal suspend fun calculatePrePaymentTimeoutError(model: CounterValueViewModel) {
    model.showError(
        "Ошибка!",
        "Превышено время ожидания расчета предначисления. Попробуйте позже."
    )
}

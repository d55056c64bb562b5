/*
 * Shows a prepayment calculation error through showError; a null exception message falls back to
 * fixed text.
 */
package ru.mirefen.mobile.appatomnew.presentation.counters.countersvalue

internal suspend fun calculatePrePaymentFailure(model: CounterValueViewModel, error: Throwable) {
    model.showError("Ошибка!", error.message ?: "Не удалось получить данные предварительного начисления")
}

package ru.mirefen.mobile.appatomnew.domain.state

/**
 * Состояния успешного выполнения операций
 */
sealed class SuccessState {
    /**
     * Успешное выполнение операции
     */
    object Success : SuccessState()
}

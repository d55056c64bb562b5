package ru.mirefen.mobile.appatomnew.domain.state

/**
 * Состояния ошибки
 */
sealed class ErrorState {
    /**
     * Состояние ошибки
     * @param code Код ошибки
     * @param message Сообщение об ошибке
     */
    data class Failure(
        val code: String? = null,
        val message: String? = null
    ) : ErrorState()
    
    /**
     * The empty companion allows extension functions on ErrorState itself.
     */
    companion object
}

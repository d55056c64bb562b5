package ru.mirefen.mobile.appatomnew.domain.state

/**
 * Состояния для списка счетов
 */
sealed class AccountsState {
    /**
     * Состояние загрузки
     */
    data class Loading(val loading: Boolean = false) : AccountsState()
    
    /**
     * Успешная загрузка списка счетов
     * @param accounts Список счетов пользователя
     */
    data class Success(val accounts: List<Any?>) : AccountsState()
    
    /**
     * Ошибка загрузки списка счетов
     * @param code Код ошибки
     * @param message Сообщение об ошибке
     */
    data class Failure(val code: String, val message: String) : AccountsState()
}

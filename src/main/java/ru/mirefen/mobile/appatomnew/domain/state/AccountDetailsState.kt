package ru.mirefen.mobile.appatomnew.domain.state

import ru.mirefen.mobile.appatomnew.domain.entity.AccountData

/**
 * Состояния для деталей счета
 */
sealed class AccountDetailsState {
    /**
     * Состояние загрузки
     */
    data class Loading(val loading: Boolean = false) : AccountDetailsState()
    
    /**
     * Успешная загрузка деталей счета
     * @param account Данные счета
     */
    data class Success(val account: AccountData) : AccountDetailsState()
    
    /**
     * Ошибка загрузки деталей счета
     */
    object Failure : AccountDetailsState()
}

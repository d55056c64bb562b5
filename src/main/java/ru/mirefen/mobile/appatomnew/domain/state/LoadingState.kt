package ru.mirefen.mobile.appatomnew.domain.state

/**
 * Состояния загрузки
 */
sealed class LoadingState {
    /**
     * Управление отображением прогресса загрузки
     * @param loading Флаг отображения прогресса
     */
    data class Progress(val loading: Boolean) : LoadingState()
}

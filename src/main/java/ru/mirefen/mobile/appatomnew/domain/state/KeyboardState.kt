package ru.mirefen.mobile.appatomnew.domain.state

/**
 * Состояния клавиатуры
 */
sealed class KeyboardState {
    /**
     * Управление отображением клавиатуры
     * @param show Флаг отображения клавиатуры
     */
    data class ShowHideState(val show: Boolean = false) : KeyboardState()
}

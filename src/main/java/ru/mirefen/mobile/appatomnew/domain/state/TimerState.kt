/*
 * Timer phases: Default and Running carry time text, while Done carries none.
 */
package ru.mirefen.mobile.appatomnew.domain.state

sealed class TimerState {
    data class Default(val time: String) : TimerState()
    data class Running(val time: String) : TimerState()
    data object Done : TimerState()
}

/*
 * Lists coroutine job lifecycle stages, with an added UNKNOWN value.
 */
package ru.mirefen.mobile.appatomnew.core.extension

enum class CoroutineState {
    NEW,
    ACTIVE,
    COMPLETING,
    COMPLETED,
    CANCELLING,
    CANCELLED,
    UNKNOWN
}
